/*
 * Creates CustomCategoryHandler instances from one StringResolver provider. get resolves the
 * provider on each call and passes the result to newInstance, which calls the handler's
 * constructor, so each get returns a new handler.
 */
package dk.meldenia.coopplus.coopfood.products.category;

import dk.meldenia.coopplus.core.resources.StringResolver;

public final class CustomCategoryHandlerFactory implements dagger.internal.Factory<CustomCategoryHandler> {
  private final javax.inject.Provider<StringResolver> settings;

  public CustomCategoryHandlerFactory(javax.inject.Provider<StringResolver> settings) {
    this.settings = settings;
  }

  @Override
  public CustomCategoryHandler get() {
    // The provider is consulted per call, not at construction.
    return newInstance(settings.get());
  }

  public static CustomCategoryHandlerFactory create(javax.inject.Provider<StringResolver> settings) {
    return new CustomCategoryHandlerFactory(settings);
  }

  public static CustomCategoryHandler newInstance(StringResolver settings) {
    return new CustomCategoryHandler(settings);
  }
}
