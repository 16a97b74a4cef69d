// Stand-in for androidx.biometric's BiometricViewModel: its cancellation signal provider, made lazily.
package androidx.biometric;

public class BiometricViewModel {
    /**
     * Left null in this stub; the library's getter creates it on first use.
     */
    public CancellationSignalProvider cancellationSignalProvider;
}
