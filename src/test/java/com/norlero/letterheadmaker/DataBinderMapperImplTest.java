/*
 * Checks the generated data binding mapper under Robolectric: every layout in R.layout whose
 * "layout/<name>_0" tag the mapper knows must map back to its own id, inflate to a
 * <Name>BindingImpl whose root keeps that tag, and expose the layout's own views. The second test
 * pins the failure rules: an untagged view throws, a view tagged for another layout throws naming
 * both, layouts without binding give null, unknown tags map to 0, and the View[] overload returns
 * null.
 */
package com.norlero.letterheadmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlero.letterheadmaker.databinding.RecyclerItemBinding;
import com.norlero.letterheadmaker.databinding.ToolbarBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Data binding lookup: tagged layouts bind to their classes; tag and layout errors as documented. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void eachTaggedLayoutBindsToItsClass() throws Exception {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int bound = 0;
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            // A layout with binding is known under the tag "layout/<name>_0"; a 0 marks a layout
            // the mapper has no binding for, and that layout is skipped.
            int layoutId = mapper.getLayoutId("layout/" + name + "_0");
            if (layoutId == 0) continue;
            assertEquals(name, field.getInt(null), layoutId);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, new FrameLayout(inflater.getContext()), false);
            StringBuilder expected = new StringBuilder();
            // Builds the expected class name from the layout name, e.g. recycler_item gives
            // RecyclerItem and then RecyclerItemBindingImpl.
            for (String part : name.split("_")) {
                expected.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(expected + "BindingImpl", binding.getClass().getSimpleName());
            assertEquals("layout/" + name + "_0", binding.getRoot().getTag());
            bound++;
        }
        // Exactly 29 layouts have bindings, so adding or removing a binding layout changes this
        // count.
        assertEquals(29, bound);

        // Bound views are the layout's own, also when the layout is found from the root's tag.
        RecyclerItemBinding item = DataBindingUtil.bind(inflater.inflate(R.layout.recycler_item, null));
        // assertSame checks that the binding field holds the very view object in the hierarchy,
        // not a copy.
        assertSame(item.getRoot().findViewById(R.id.imageView), item.imageView);
        ToolbarBinding toolbar = DataBindingUtil.inflate(inflater, R.layout.toolbar, null, false);
        assertSame(toolbar.getRoot().findViewById(R.id.txtTitle), toolbar.txtTitle);
    }

    @Test
    public void tagAndLayoutRules() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View untagged = new View(RuntimeEnvironment.getApplication());
        try {
            // toolbar has a binding, yet the untagged view still fails with this message, so the
            // tag check is not skipped for a known layout.
            mapper.getDataBinder(null, untagged, R.layout.toolbar);
            fail();
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
        View wrong = inflater.inflate(R.layout.toolbar, null);
        try {
            // A view inflated from toolbar carries "layout/toolbar_0"; asking for
            // activity_create's binding with it fails, and the message names the expected layout
            // and ends with the tag received.
            mapper.getDataBinder(null, wrong, R.layout.activity_create);
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("activity_create")
                    && e.getMessage().endsWith("Received: layout/toolbar_0"));
        }
        // A layout without binding: null, whatever the view's tag.
        assertNull(mapper.getDataBinder(null, untagged, R.layout.missing_popup));
        assertNull(mapper.getDataBinder(null, wrong, R.layout.missing_popup));
        // getLayoutId gives 0 for null, for a suffix other than _0 and for a name without the
        // "layout/" prefix.
        assertEquals(0, mapper.getLayoutId(null));
        assertEquals(0, mapper.getLayoutId("layout/toolbar_1"));
        assertEquals(0, mapper.getLayoutId("toolbar"));
        // The View[] overload binds nothing; an untagged first view still throws.
        assertNull(mapper.getDataBinder(null, new View[]{wrong}, R.layout.toolbar));
        assertNull(mapper.getDataBinder(null, (View[]) null, R.layout.toolbar));
        assertNull(mapper.getDataBinder(null, new View[0], R.layout.toolbar));
        try {
            mapper.getDataBinder(null, new View[]{untagged}, R.layout.toolbar);
            fail();
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
    }
}
