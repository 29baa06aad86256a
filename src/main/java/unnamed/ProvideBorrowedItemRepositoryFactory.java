/*
 * Dagger provider for a BorrowedItemRepository. get() and the static helper both call
 * ProvidingModule.provideBorrowedItemRepository on every request and keep no instance.
 * Preconditions.checkNotNull turns a null result into a NullPointerException carrying the given
 * message.
 */
package unnamed;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideBorrowedItemRepositoryFactory implements Provider<BorrowedItemRepository> {
    public final ProvidingModule provider;

    public ProvideBorrowedItemRepositoryFactory(ProvidingModule provider) {
        this.provider = provider;
    }

    @Override
    public BorrowedItemRepository get() {
        return provideBorrowedItemRepository(provider);
    }

    public static ProvideBorrowedItemRepositoryFactory create(ProvidingModule provider) {
        return new ProvideBorrowedItemRepositoryFactory(provider);
    }

    public static BorrowedItemRepository provideBorrowedItemRepository(ProvidingModule instance) {
        return Preconditions.checkNotNull(instance.provideBorrowedItemRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
