/*
 * Supplies the shopping list repository as a Destroyable binding: get() pulls a repository from
 * its provider and hands it to provideSyncBinding, which lets the module register it and returns
 * that same object.
 */
package dk.meldenia.coopplus.shoppinglist.data;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.di.Destroyable;
import javax.inject.Provider;

public final class ShoppingListBindingFactory implements Factory<Destroyable> {
  private final ShoppingListModule binder;

  private final Provider<ShoppingListRepository> repository;

  public ShoppingListBindingFactory(ShoppingListModule binder,
      Provider<ShoppingListRepository> repository) {
    this.binder = binder;
    this.repository = repository;
  }

  @Override
  public Destroyable get() {
    return provideSyncBinding(binder, repository.get());
  }

  public static ShoppingListBindingFactory create(ShoppingListModule binder,
      Provider<ShoppingListRepository> repository) {
    return new ShoppingListBindingFactory(binder, repository);
  }

  // The module binds the repository itself, so the repository instance is what gets provided.
  public static Destroyable provideSyncBinding(ShoppingListModule instance,
      ShoppingListRepository repository) {
    // The module method's return value is ignored, and it runs before the null check, so it
    // receives the repository even when that is null.
    instance.provideDestroyable(repository);
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
