/*
 * Checks how ActionableElement reads the actions list under click in its JSON. button() builds an
 * anonymous subclass whose accept does nothing, so only the parsing done in the constructor is
 * exercised. One test shows that publishText actions come before links whatever the JSON order,
 * and that a link takes the uri nested under android. The other shows that a single unknown action
 * type leaves getActions null instead of a partial list.
 */
package com.evdedex.messaging.structuredcontent;

import android.app.Application;

import com.evdedex.messaging.structuredcontent.model.actions.LinkAction;
import com.evdedex.messaging.structuredcontent.model.actions.PublishTextAction;
import com.evdedex.messaging.structuredcontent.model.elements.ActionableElement;
import com.evdedex.messaging.structuredcontent.visitor.ElementVisitor;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StructuredContentTest {

    private static ActionableElement button(String json) throws Exception {
        return new ActionableElement(new JSONObject(json)) {
            @Override
            public void accept(ElementVisitor visitor) {
            }

            @Override
            public String toString() {
                return "button";
            }
        };
    }

    @Test
    public void publishTextActionsComeFirstAndLinksKeepTheAndroidUri() throws Exception {
        // The link comes first in the JSON, yet the publishText action ends at index 0 and the
        // link at index 1.
        ActionableElement element = button("{\"type\":\"button\",\"click\":{\"actions\":["
                + "{\"type\":\"link\",\"uri\":\"https://web\",\"android\":{\"uri\":\"app://open\"}},"
                + "{\"type\":\"publishText\",\"text\":\"yes\"}]}}");
        assertEquals(2, element.getActions().size());
        assertTrue(element.getActions().get(0) instanceof PublishTextAction);
        assertEquals("app://open", ((LinkAction) element.getActions().get(1)).getUri());
    }

    @Test
    public void anUnknownActionLeavesTheElementWithoutActions() throws Exception {
        ActionableElement element = button("{\"type\":\"button\",\"click\":{\"actions\":["
                + "{\"type\":\"publishText\",\"text\":\"yes\"},{\"type\":\"dance\"}]}}");
        // The valid publishText placed before the unknown type is dropped as well, so the result
        // is null rather than a one-element list.
        assertNull(element.getActions());
    }
}
