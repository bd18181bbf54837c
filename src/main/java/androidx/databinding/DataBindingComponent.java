package androidx.databinding;

/**
 * The binding component that Android's data-binding build generates for an app: its mappers and
 * binding classes take one. The app's binding adapters are all static, so it declares nothing.
 */
public interface DataBindingComponent {
}
