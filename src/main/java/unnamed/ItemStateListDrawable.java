/*
 * Implements a Drawable that shows one of several child drawables according to the current view
 * state set, as a state list selector does. The child drawables live in the container state, and
 * StateListState keeps a parallel array that holds, at the same index, the state set selecting
 * each child. inflate reads the container attributes and then each <item> from XML, recording its
 * state set and drawable. onStateChange later selects the first item whose state set matches,
 * falling back to a wildcard item, and constant states stay shared between drawables until mutate
 * gives this one its own copies of the state sets.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

class ItemStateListDrawable extends DrawableContainer {
    private boolean mutated;
    /**
     * Same object as the constant state installed by setConstantState, kept with its specific type
     * so the state-set array can be reached.
     */
    private StateListState state;

    static class StateListState extends DrawableContainerState {
        /**
         * Index i holds the state set for child drawable i; entries past the child count are
         * unused and may be null.
         */
        int[][] stateSets;

        StateListState(StateListState stateListState, ItemStateListDrawable stateListDrawable, Resources resources) {
            super(stateListState, stateListDrawable, resources);
            if (stateListState != null) {
                // Shares the array itself with the source state; copyStateSets gives this state
                // its own arrays when the drawable is mutated.
                this.stateSets = stateListState.stateSets;
            } else {
                this.stateSets = new int[getCapacity()][];
            }
        }

        @Override
        void copyStateSets() {
            // Clones each inner set as well as the outer array, so later edits do not reach other
            // drawables built from the same source state.
            int[][] stateSets = new int[this.stateSets.length][];
            for (int length = this.stateSets.length - 1; length >= 0; length--) {
                stateSets[length] = this.stateSets[length] != null ? (int[]) this.stateSets[length].clone() : null;
            }
            this.stateSets = stateSets;
        }

        int addStateDrawable(int[] stateSet, Drawable drawable) {
            int index = addChild(drawable);
            // Stored at the index addChild assigned, so the state set lines up with its drawable.
            this.stateSets[index] = stateSet;
            return index;
        }

        int indexOfStateSet(int[] stateSet) {
            int[][] sets = this.stateSets;
            int count = getChildCount();
            // Only the first getChildCount entries are searched and the first match wins, so
            // earlier items take precedence; an item with an empty state set placed first would
            // match every state.
            for (int i = 0; i < count; i++) {
                if (StateSet.stateSetMatches(sets[i], stateSet)) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public Drawable newDrawable() {
            return new ItemStateListDrawable(this, null);
        }

        @Override
        public Drawable newDrawable(Resources resources) {
            return new ItemStateListDrawable(this, resources);
        }

        @Override
        public void growArray(int oldSize, int newSize) {
            super.growArray(oldSize, newSize);
            Object newStateSets = new int[newSize][];
            // Copies only the first oldSize entries; the rest of the new array stays null until
            // items are added.
            System.arraycopy(this.stateSets, 0, newStateSets, 0, oldSize);
            this.stateSets = (int[][]) newStateSets;
        }
    }

    @Override
    DrawableContainerState cloneConstantState() {
        return createState();
    }

    ItemStateListDrawable() {
        this(null, null);
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        boolean onStateChange = super.onStateChange(stateSet);
        // When no item matches, the lookup is repeated with the wildcard set; if that also fails,
        // -1 is passed on to selectDrawable.
        int indexOfStateSet = this.state.indexOfStateSet(stateSet);
        if (indexOfStateSet < 0) {
            indexOfStateSet = this.state.indexOfStateSet(StateSet.WILD_CARD);
        }
        // selectDrawable is evaluated first so it always runs; the result is true if either it or
        // the superclass reported a change.
        return selectDrawable(indexOfStateSet) || onStateChange;
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    public void inflate(Context context, Resources resources, XmlPullParser xmlPullParser, AttributeSet attributeSet, Resources.Theme theme) throws XmlPullParserException, IOException {
        // Container-level attributes come from the selector tag itself and are applied, and the
        // typed array recycled, before any item is parsed.
        TypedArray typedArray = TypedArrayUtils.obtainAttributes(resources, theme, attributeSet, ResourceIds2.Styleable.ATTRS_9);
        setVisible(typedArray.getBoolean(ResourceIds2.Styleable.ATTR_INDEX_16, true), true);
        applyAttributes(typedArray);
        updateDensity(resources);
        typedArray.recycle();
        inflateItems(context, resources, xmlPullParser, attributeSet, theme);
        // Selects the child for the current state once all items have been added.
        onStateChange(getState());
    }

    private void applyAttributes(TypedArray typedArray) {
        StateListState stateListState = this.state;
        if (Build.VERSION.SDK_INT >= 21) {
            // The configuration change flags come from the TypedArray only on API 21 and up, and
            // are OR-ed into the flags already recorded.
            stateListState.changingConfigurations |= typedArray.getChangingConfigurations();
        }
        // Each default is the current field value, so an attribute missing from the XML leaves
        // that setting unchanged.
        stateListState.variablePadding = typedArray.getBoolean(ResourceIds2.Styleable.ATTR_INDEX_17, stateListState.variablePadding);
        stateListState.constantSize = typedArray.getBoolean(ResourceIds2.Styleable.ATTR_INDEX_18, stateListState.constantSize);
        stateListState.enterFadeDuration = typedArray.getInt(ResourceIds2.Styleable.ATTR_INDEX_19, stateListState.enterFadeDuration);
        stateListState.exitFadeDuration = typedArray.getInt(ResourceIds2.Styleable.ATTR_INDEX_1, stateListState.exitFadeDuration);
        stateListState.dither = typedArray.getBoolean(ResourceIds2.Styleable.ATTR_INDEX_15, stateListState.dither);
    }

    private void inflateItems(Context context, Resources resources, XmlPullParser xmlPullParser, AttributeSet attributeSet, Resources.Theme theme) throws XmlPullParserException, IOException {
        StateListState stateListState = this.state;
        // Items are direct children of the opening tag, one level deeper than the parser is now.
        int depth = xmlPullParser.getDepth() + 1;
        while (true) {
            int next = xmlPullParser.next();
            // 1 is END_DOCUMENT and 3 is END_TAG, so an end tag shallower than item depth means
            // the enclosing tag has closed.
            if (next == 1) {
                return;
            }
            int depth2 = xmlPullParser.getDepth();
            if (depth2 < depth && next == 3) {
                return;
            }
            // 2 is START_TAG; only <item> elements at item depth are handled, and deeper or other
            // tags are passed over.
            if (next == 2 && depth2 <= depth && xmlPullParser.getName().equals("item")) {
                Drawable drawable;
                TypedArray typedArray = TypedArrayUtils.obtainAttributes(resources, theme, attributeSet, ResourceIds2.Styleable.ATTRS_10);
                int resourceId = typedArray.getResourceId(ResourceIds2.Styleable.ATTR_INDEX_2, -1);
                // A positive resource id loads the drawable directly; the -1 default means the
                // attribute was absent.
                if (resourceId > 0) {
                    drawable = androidx.appcompat.widget.ResourceManagerInternal.get().getDrawable(context, resourceId);
                } else {
                    drawable = null;
                }
                typedArray.recycle();
                // Taken before the parser advances to any child tag, since the attribute set
                // follows the parser position.
                int[] extractStateSet = extractStateSet(attributeSet);
                // Without a 'drawable' attribute the drawable is read from the child tag
                if (drawable == null) {
                    while (true) {
                        // Text events (4) such as whitespace are skipped; the first other event
                        // must be a START_TAG holding the drawable, or parsing fails.
                        next = xmlPullParser.next();
                        if (next != 4) {
                            break;
                        }
                    }
                    if (next != 2) {
                        throw new XmlPullParserException(xmlPullParser.getPositionDescription() + ": <item> tag requires a 'drawable' attribute or " + "child tag defining a drawable");
                    }
                    if (Build.VERSION.SDK_INT >= 21) {
                        // The themed overload exists only from API 21; older versions parse
                        // without a theme.
                        drawable = Drawable.createFromXmlInner(resources, xmlPullParser, attributeSet, theme);
                    } else {
                        drawable = Drawable.createFromXmlInner(resources, xmlPullParser, attributeSet);
                    }
                }
                stateListState.addStateDrawable(extractStateSet, drawable);
            }
        }
    }

    int[] extractStateSet(AttributeSet attributeSet) {
        int attributeCount = attributeSet.getAttributeCount();
        int[] states = new int[attributeCount];
        int i = 0;
        for (int index = 0; index < attributeCount; index++) {
            int attributeNameResource = attributeSet.getAttributeNameResource(index);
            // Attributes with no resource id, plus id and drawable, are not states and are
            // skipped.
            if (!(attributeNameResource == 0 || attributeNameResource == android.R.attr.id || attributeNameResource == android.R.attr.drawable)) {
                int next = i + 1;
                if (!attributeSet.getAttributeBooleanValue(index, false)) {
                    // A false state is stored negated; e.g. state_pressed="true"
                    // state_enabled="false" gives [pressed, -enabled].
                    attributeNameResource = -attributeNameResource;
                }
                states[i] = attributeNameResource;
                i = next;
            }
        }
        // Cuts the array, which was sized for every attribute, down to the i states actually
        // stored.
        return StateSet.trimStateSet(states, i);
    }

    @Override
    public Drawable mutate() {
        // Runs once: the state sets are copied only if the superclass mutation returned this
        // drawable, and mutated then stops repeats.
        if (!this.mutated && super.mutate() == this) {
            this.state.copyStateSets();
            this.mutated = true;
        }
        return this;
    }

    StateListState createState() {
        // The new state is based on this drawable's state and shares its state-set array until
        // copyStateSets runs.
        return new StateListState(this.state, this, null);
    }

    @Override
    public void applyTheme(Resources.Theme theme) {
        super.applyTheme(theme);
        onStateChange(getState());
    }

    @Override
    void setConstantState(DrawableContainerState drawableContainerState) {
        super.setConstantState(drawableContainerState);
        if (drawableContainerState instanceof StateListState) {
            // Only a StateListState updates the typed field; other state types still reach the
            // superclass but leave this field unchanged.
            this.state = (StateListState) drawableContainerState;
        }
    }

    ItemStateListDrawable(StateListState stateListState, Resources resources) {
        // Builds a fresh state from the given one, or an empty one when it is null, and selects
        // the child for the current state straight away.
        setConstantState(new StateListState(stateListState, this, resources));
        onStateChange(getState());
    }

    ItemStateListDrawable(StateListState stateListState) {
        // With a null argument no constant state is installed and the state field stays null.
        if (stateListState != null) {
            setConstantState(stateListState);
        }
    }
}
