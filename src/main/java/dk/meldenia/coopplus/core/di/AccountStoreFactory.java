/*
 * Supplies an AccountBalanceDao to Dagger by asking the DatabaseComponent for it on every request.
 * Both get() and the static provideAccountStore end in the same lookup and null check.
 */
package dk.meldenia.coopplus.core.di;

import dk.meldenia.coopplus.accounts.data.AccountBalanceDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountStoreFactory implements Factory<AccountBalanceDao> {
    private final DatabaseComponent component;

    public AccountStoreFactory(DatabaseComponent component) {
        this.component = component;
    }

    public static AccountStoreFactory create(DatabaseComponent component) {
        return new AccountStoreFactory(component);
    }

    public static AccountBalanceDao provideAccountStore(DatabaseComponent component) {
        AccountBalanceDao dao = component.getAccounts();
        // If getAccounts() returns null, this throws a NullPointerException instead of handing
        // null to the dependant.
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    @Override
    public AccountBalanceDao get() {
        return provideAccountStore(component);
    }
}
