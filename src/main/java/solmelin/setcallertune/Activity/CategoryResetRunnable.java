/*
 * Clears the exitPressed flag on the CategoryActivity it holds when run; the caller decides when
 * that happens.
 */
package solmelin.setcallertune.Activity;

class CategoryResetRunnable implements Runnable {
    final CategoryActivity categoryActivity;

    CategoryResetRunnable(CategoryActivity categoryActivity) {
        this.categoryActivity = categoryActivity;
    }

    @Override
    public void run() {
        this.categoryActivity.exitPressed = false;
    }
}
