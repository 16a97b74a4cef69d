// Stand-in for androidx.biometric's cancellation signal provider c_2: b() cancels the signal it holds.
package androidx.biometric;

import android.os.CancellationSignal;

public class c_2 {
    public final CancellationSignal a = new CancellationSignal();

    public void b() {
        a.cancel();
    }
}
