package io.brivafen.mvvm

/**
 * Exposes the object whose lifecycle the view model is bound to. Both fragments return themselves.
 */
interface ViewModelHost {
    /**
     * The object that hosts a view model, of which the lifecycle is bound to. Not named host: a
     * fragment's getHost() is final in the fragment library.
     */
    val viewModelHost : Any
}
