// Stand-in for androidx.biometric's BiometricFragment: holds the prompt's view model l.
package androidx.biometric;

public class BiometricFragment {
    public final d_2 l = new d_2();
}
