package view;

import androidx.annotation.Nullable;

import providers.LabelSupplier;

import providers.TextSupplier;

/**
 * Holds the flags and text providers that describe a view's state.
 */
public final class ViewState {
    /**
     * Null until set, so callers must check it before calling get().
     */
    @Nullable
    private TextSupplier titleProvider;
    /**
     * A new state starts enabled, expanded and visible, and not selected.
     */
    private boolean enabled = true;
    private boolean expanded = true;
    private boolean visible = true;
    private boolean selected = false;
    /**
     * Null until set, like titleProvider.
     */
    @Nullable
    private LabelSupplier hintProvider;

    /**
     * Get the value of enabled.
     */
    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Get the value of titleProvider.
     */
    @Nullable
    public final TextSupplier getTitleProvider() {
        // May return null even though the supplier's own get() never returns null.
        return titleProvider;
    }

    /**
     * Get the value of hintProvider.
     */
    @Nullable
    public final LabelSupplier getHintProvider() {
        return hintProvider;
    }

    /**
     * Get the value of selected.
     */
    public final boolean isSelected() {
        return selected;
    }

    /**
     * Get the value of visible.
     */
    public final boolean isVisible() {
        return visible;
    }

    /**
     * Get the value of expanded.
     */
    public final boolean isExpanded() {
        return expanded;
    }

    /**
     * Set the <code>enabled</code>.
     *
     * @param enabled value to set
     */
    public final void setEnabled(boolean enabled) {
        // Setters store the value as given, with no checks and no change notification.
        this.enabled = enabled;
    }

    /**
     * Set the <code>titleProvider</code>.
     *
     * @param titleProvider value to set
     */
    public final void setTitleProvider(@Nullable TextSupplier titleProvider) {
        // Passing null clears the title provider.
        this.titleProvider = titleProvider;
    }

    /**
     * Set the <code>hintProvider</code>.
     *
     * @param hintProvider value to set
     */
    public final void setHintProvider(@Nullable LabelSupplier hintProvider) {
        // Passing null clears the hint provider.
        this.hintProvider = hintProvider;
    }

    /**
     * Set the <code>selected</code>.
     *
     * @param selected value to set
     */
    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Set the <code>visible</code>.
     *
     * @param visible value to set
     */
    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Set the <code>expanded</code>.
     *
     * @param expanded value to set
     */
    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
