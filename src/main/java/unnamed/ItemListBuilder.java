/*
 * Chainable builder over an ItemList message, seeded with ItemList's default instance; each
 * mutator calls ensureMutable() before editing this.message and returns this.
 */
package unnamed;

public final class ItemListBuilder
extends BaseRequest<ItemList, ItemListBuilder>
implements RequestMarker {

  public ItemListBuilder(byte[] tag) {
    super(ItemList.getDefaultInstance());
  }
  public int getCount() {
    return ((ItemList) this.message).getCount();
  }

  public ItemListBuilder setItem(ItemBuilder builder) {
    ensureMutable();
    ((ItemList) this.message).setItem((Item) builder.build());
    return this;
  }

  public ItemListBuilder clearItems() {
    ensureMutable();
    ((ItemList) this.message).clearItems();
    return this;
  }

}
