package dk.meldenia.coopplus.coopfood.products.category;

import dk.meldenia.coopplus.core.resources.StringResolver;

public final class CustomCategoryHandlerFactory implements h.b.d<CustomCategoryHandler> {
  private final k.a.a<StringResolver> settings;

  public CustomCategoryHandlerFactory(k.a.a<StringResolver> settings) {
    this.settings = settings;
  }

  @Override
  public CustomCategoryHandler get() {
    // Fetches the StringResolver on every call, so each call yields a new CustomCategoryHandler.
    return newInstance(settings.get());
  }

  public static CustomCategoryHandlerFactory create(k.a.a<StringResolver> settings) {
    return new CustomCategoryHandlerFactory(settings);
  }

  public static CustomCategoryHandler newInstance(StringResolver settings) {
    return new CustomCategoryHandler(settings);
  }
}
