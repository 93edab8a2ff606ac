/*
 * Distributes product lists into the product tag layers of story groups, then works out which
 * product groups are selected and which story groups have products. applyProductConfig first walks
 * every layer of every story. Each product tag layer receives the holder's current product set,
 * and in automated shoppable groups that list is replaced by the config's products for the group's
 * campaign id when present. A second pass, skipping automated shoppable groups, gathers the
 * product groups found in layers into the shared selected-groups set and notes groups with a
 * non-empty product list. A final pass sets each group's hasProducts flag from those notes.
 */
package o;

import com.fentavio.storyly.StoryGroupType;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class StoryGroupProductMapper {
    public ValueHolder<ActionMenuView> menuHolder;
    public ValueHolder<Set<ProductItem>> productsHolder;
    public ValueHolder<Set<ProductGroup>> selectedGroupsHolder;

    public StoryGroupProductMapper() {
        // Starts with an empty product set and an empty, insertion-ordered selected-groups set, so
        // a call before products are supplied gives tag layers an empty list.
        ValueHolder<ActionMenuView> holder = new ValueHolder<>(new ActionMenuView());
        this.menuHolder = holder;
        this.productsHolder = new ValueHolder<>(SetUtils.emptySet());
        this.selectedGroupsHolder = new ValueHolder<>(new LinkedHashSet());
    }

    public final void applyProductConfig(List<StoryGroupModel> storyGroups, ProductConfig productConfig) {
        Intrinsics.checkNotNullParameter(storyGroups, "storyGroups");
        Intrinsics.checkNotNullParameter(productConfig, "productConfig");
        for (StoryGroupModel storyGroup : storyGroups) {
            for (StoryModel story : storyGroup.stories) {
                Iterable layers = story.content.layers;
                if (layers == null) {
                    continue;
                }
                for (StoryLayerItem layerItem : (Iterable<StoryLayerItem>) layers) {
                    StoryLayer layer = layerItem == null ? null : layerItem.layer;
                    ProductTagLayer productLayer = layer instanceof ProductTagLayer ? (ProductTagLayer) layer : null;
                    if (productLayer != null) {
                        // Every product tag layer gets the common set as a list first; the
                        // campaign list below overrides it only for automated shoppable groups.
                        productLayer.setProducts(CollectionUtils.toList(this.productsHolder.get()));
                    }
                    if (storyGroup.type == StoryGroupType.AUTOMATED_SHOPPABLE) {
                        Map<String, List<ProductItem>> productsByCampaignIds = productConfig.getProductsByCampaignId();
                        // Without a campaign map the layer keeps the common products; continue
                        // only moves on to the next layer.
                        if (productsByCampaignIds == null) {
                            continue;
                        }
                        List<ProductItem> campaignProducts = productsByCampaignIds.get(storyGroup.campaignId);
                        // A missing campaign entry, or a layer that is not a product tag layer,
                        // leaves things as set above.
                        if (campaignProducts != null && productLayer != null) {
                            productLayer.setProducts(campaignProducts);
                        }
                    }
                }
            }
        }
        // The selected-groups set is cleared and refilled on each call, so it reflects only the
        // latest story list while the holder object itself is reused.
        this.selectedGroupsHolder.get().clear();
        // Ids of the groups that have at least one product in a product tag layer.
        Set groupsWithProducts = new LinkedHashSet();
        for (StoryGroupModel storyGroup : storyGroups) {
            // Automated shoppable groups add no selected product groups and are never recorded
            // here, so their hasProducts ends up false.
            if (storyGroup.type != StoryGroupType.AUTOMATED_SHOPPABLE) {
                for (StoryModel story : storyGroup.stories) {
                    Iterable layers = story.content.layers;
                    if (layers != null) {
                        for (StoryLayerItem layerItem : (Iterable<StoryLayerItem>) layers) {
                            StoryLayer layer = layerItem == null ? null : layerItem.layer;
                            ProductTagLayer productLayer = layer instanceof ProductTagLayer ? (ProductTagLayer) layer : null;
                            if (productLayer != null) {
                                Set<ProductGroup> selectedGroups = this.selectedGroupsHolder.get();
                                ProductData productData = productLayer.getProductData();
                                Map<ProductGroup, List<ProductItem>> map = productData == null ? null : productData.productsByGroup;
                                Collection keySet = map == null ? null : map.keySet();
                                // A layer without product data or a group map adds no keys.
                                if (keySet == null) {
                                    keySet = CollectionUtils.empty();
                                }
                                selectedGroups.addAll(keySet);
                                ProductData productData2 = productLayer.getProductData();
                                Map<ProductGroup, List<ProductItem>> map2 = productData2 != null ? productData2.productsByGroup : null;
                                if (map2 != null) {
                                    Collection<List<ProductItem>> values = map2.values();
                                    if (values != null && !values.isEmpty()) {
                                        for (List<ProductItem> products : values) {
                                            if (!products.isEmpty()) {
                                                // One non-empty list is enough, and break stops
                                                // scanning this layer's lists while later layers
                                                // still add their keys. For example, a map {A: [],
                                                // B: [p1]} puts A and B in the selected set and
                                                // marks the group.
                                                groupsWithProducts.add(storyGroup.groupId);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        for (StoryGroupModel storyGroup : storyGroups) {
            // Every group is overwritten, so a flag set by an earlier call is reset when the group
            // no longer qualifies.
            storyGroup.hasProducts = groupsWithProducts.contains(storyGroup.groupId);
        }
    }
}
