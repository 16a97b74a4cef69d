// Stand-in for androidx.biometric's prompt view model d_2: n is its cancellation signal provider, made lazily.
package androidx.biometric;

public class d_2 {
    public c_2 n;
}
