/*
 * A Runnable whose run only calls getClass on the owner's delegate, which throws
 * NullPointerException if that delegate is null; the label argument is not stored.
 */
package app.network;

public final class OwnerRunnable implements Runnable {
        public final int kind;
        public final TaskOwner owner;

        public OwnerRunnable(TaskOwner owner, String label, int kind) {
            this.kind = kind;
            this.owner = owner;
        }

        @Override
        public final void run() {
            owner.delegate.getClass();
        }
}
