package dk.meldenia.coopplus.core.di;

/**
 * The logged-in scope of AppComponent2 (MainSubcomponentImpl). It is the AuthComponent that
 * DaggerComponentsManager keeps in AppComponentHolder while a user is logged in.
 */
public interface MainSubcomponent extends AuthComponent {

  interface Factory {
    MainSubcomponent create();
  }

  interface Builder {
    MainSubcomponent build();
  }
}
