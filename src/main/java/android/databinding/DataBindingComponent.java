package android.databinding;

/**
 * The app's binding component. Empty, since every binding adapter in the app is static.
 */
public interface DataBindingComponent {
}
