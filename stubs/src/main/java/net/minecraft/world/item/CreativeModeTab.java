// Stands in for the game's CreativeModeTab: its title, icon and the items its generator lists.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    public interface Output { void m_246326_(ItemLike item); }

    public interface DisplayItemsGenerator { void accept(ItemDisplayParameters parameters, Output output); }

    public static class ItemDisplayParameters {}

    public final Component title;
    private final Supplier<ItemStack> icon;
    private final DisplayItemsGenerator generator;

    private CreativeModeTab(Component title, Supplier<ItemStack> icon, DisplayItemsGenerator generator) {
        this.title = title; this.icon = icon; this.generator = generator;
    }

    public static Builder builder() { return new Builder(); }

    /**
     * Calls the supplier each time, whereas the game's tab calls it once and keeps the stack.
     */
    public ItemStack getIconItem() { return icon.get(); }

    /** Builds the tab's contents as the game does when the tab is opened. */
    public List<Item> buildContents() {
        List<Item> items = new ArrayList<>();
        // Duplicates are kept here, while the game's tab throws when the same stack is added
        // twice.
        generator.accept(new ItemDisplayParameters(), item -> items.add(item.m_5456_()));
        return items;
    }

    public static class Builder {
        private Component title;
        private Supplier<ItemStack> icon;
        private DisplayItemsGenerator generator;

        public Builder m_257941_(Component title) { this.title = title; return this; }
        public Builder m_257737_(Supplier<ItemStack> icon) { this.icon = icon; return this; }
        public Builder m_257501_(DisplayItemsGenerator generator) { this.generator = generator; return this; }
        public CreativeModeTab m_257652_() { return new CreativeModeTab(title, icon, generator); }
    }
}
