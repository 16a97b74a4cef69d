// Stand-in for androidx.biometric's BiometricFragment: holds the prompt's view model.
package androidx.biometric;

public class BiometricFragment {
    public final BiometricViewModel viewModel = new BiometricViewModel();
}
