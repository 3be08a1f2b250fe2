/*
 * StoreOwner that can also supply a ViewStore through provideStore.
 */
package unnamed;

public interface StoreProvider extends StoreOwner {
   ViewStore provideStore();
}
