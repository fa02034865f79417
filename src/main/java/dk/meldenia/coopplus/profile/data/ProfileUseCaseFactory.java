/*
 * Creates AssociatedStoreTracker objects for Dagger from a ProfileRepository: get() resolves the
 * repository provider and passes the result to newInstance, which calls the constructor.
 */
package dk.meldenia.coopplus.profile.data;

public final class ProfileUseCaseFactory implements dagger.internal.Factory<AssociatedStoreTracker> {
  private final javax.inject.Provider<ProfileRepository> repositoryProvider;

  public ProfileUseCaseFactory(javax.inject.Provider<ProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AssociatedStoreTracker get() {
    // Builds a new tracker per call, and whether the repository is shared depends on its provider.
    return newInstance(repositoryProvider.get());
  }

  public static ProfileUseCaseFactory create(
      javax.inject.Provider<ProfileRepository> repositoryProvider) {
    return new ProfileUseCaseFactory(repositoryProvider);
  }

  public static AssociatedStoreTracker newInstance(ProfileRepository repository) {
    return new AssociatedStoreTracker(repository);
  }
}
