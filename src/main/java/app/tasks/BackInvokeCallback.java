/*
 * Routes a back-invoked system event to one of three targets, chosen by kind: 0 invokes a Kotlin
 * no-argument function after a null check, 1 calls handleBackPressed on a compat delegate, and any
 * other value runs the target as a Runnable.
 */
package app.tasks;

import android.window.OnBackInvokedCallback;

import checks.NullChecks;

public final class BackInvokeCallback implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public BackInvokeCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onBackInvoked() {
        switch (kind) {
            case 0:
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) target;
                NullChecks.checkParameter("$onBackInvoked", callback);
                callback.invoke();
                return;
            case 1:
                ((compat.CompatDelegate) target).handleBackPressed();
                return;
            default:
                ((Runnable) target).run();
                return;
        }
    }
}
