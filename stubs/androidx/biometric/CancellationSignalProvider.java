// Stand-in for androidx.biometric's CancellationSignalProvider: cancel() cancels the signal it holds.
package androidx.biometric;

import android.os.CancellationSignal;

public class CancellationSignalProvider {
    public final CancellationSignal signal = new CancellationSignal();

    public void cancel() {
        signal.cancel();
    }
}
