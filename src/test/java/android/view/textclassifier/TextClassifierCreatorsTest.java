/*
 * Round-trips the text classifier's requests and results through their CREATORs with one shared
 * helper. The helper also checks three things. The creator's class must declare a nested class
 * whose simple name starts with Linkage, reading must consume the whole Parcel, and newArray must
 * size arrays as asked. Each test compares the copy's getters against the values given to the
 * builders. The last test checks that the exceptions from reading an empty Parcel and from a
 * negative array length reach the caller with their type unchanged.
 */
package android.view.textclassifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.icu.util.ULocale;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextClassifierCreatorsTest {
  /** Writes the value and reads it back through its outer class's CREATOR, which is the project's. */
  static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
    // Inspects the runtime class of the creator object, not the Parcelable's own class, for the
    // nested Linkage class.
    assertTrue(Arrays.stream(creator.getClass().getDeclaredClasses()).anyMatch(c -> c.getSimpleName().startsWith("Linkage")));
    Parcel p = Parcel.obtain();
    value.writeToParcel(p, 0);
    p.setDataPosition(0);
    T out = creator.createFromParcel(p);
    // The data position equals the data size only if the reader left none of the written bytes
    // unread.
    assertEquals(p.dataSize(), p.dataPosition());
    assertEquals(2, creator.newArray(2).length);
    p.recycle();
    return out;
  }

  @Test public void textLanguage() throws Exception {
    // 0.75 is exactly representable as a float, so comparing with a delta of 0 is exact.
    TextLanguage language = new TextLanguage.Builder().setId("id1").putLocale(ULocale.FRENCH, 0.75f).build();
    TextLanguage out = roundTrip(language, TextLanguage.CREATOR);
    assertEquals("id1", out.getId());
    assertEquals(ULocale.FRENCH, out.getLocale(0));
    assertEquals(0.75f, out.getConfidenceScore(ULocale.FRENCH), 0f);
    // TextLanguage.Request has its own CREATOR, which the same helper checks.
    assertEquals("bonjour", roundTrip(new TextLanguage.Request.Builder("bonjour").build(), TextLanguage.Request.CREATOR).getText().toString());
  }

  @Test public void textLinks() throws Exception {
    // A single language tag is set so that toLanguageTags gives back exactly "en-US".
    TextLinks.Request request = new TextLinks.Request.Builder("call 555 0100").setDefaultLocales(LocaleList.forLanguageTags("en-US")).build();
    TextLinks.Request out = roundTrip(request, TextLinks.Request.CREATOR);
    assertEquals("call 555 0100", out.getText().toString());
    assertEquals("en-US", out.getDefaultLocales().toLanguageTags());
    TextLinks.TextLink link = new TextLinks.Builder("call 555 0100")
        .addLink(5, 13, Collections.singletonMap(TextClassifier.TYPE_PHONE, 0.9f)).build().getLinks().iterator().next();
    TextLinks.TextLink linkOut = roundTrip(link, TextLinks.TextLink.CREATOR);
    assertEquals(5, linkOut.getStart());
    assertEquals(13, linkOut.getEnd());
    // With a single entity, index 0 is the phone type.
    assertEquals(TextClassifier.TYPE_PHONE, linkOut.getEntity(0));
    assertEquals(0.9f, linkOut.getConfidenceScore(TextClassifier.TYPE_PHONE), 0f);
  }

  @Test public void selectionAndClassificationRequests() throws Exception {
    TextSelection.Request selection = roundTrip(
        new TextSelection.Request.Builder("hello world", 6, 11).setIncludeTextClassification(true).build(), TextSelection.Request.CREATOR);
    assertEquals("hello world", selection.getText().toString());
    assertEquals(6, selection.getStartIndex());
    assertEquals(11, selection.getEndIndex());
    assertTrue(selection.shouldIncludeTextClassification());
    // The extras cross the Parcel as a Bundle, and the string under "k" must come back.
    Bundle extras = new Bundle();
    extras.putString("k", "v");
    TextClassification.Request classification = roundTrip(
        new TextClassification.Request.Builder("hello world", 0, 5).setExtras(extras).build(), TextClassification.Request.CREATOR);
    assertEquals(0, classification.getStartIndex());
    assertEquals(5, classification.getEndIndex());
    assertEquals("v", classification.getExtras().getString("k"));
  }

  @Test public void conversationActionsRequest() throws Exception {
    ConversationActions.Message message = new ConversationActions.Message.Builder(ConversationActions.Message.PERSON_USER_OTHERS)
        .setText("lunch?").build();
    // One message and one hint keep the list comparisons exact.
    ConversationActions.Request out = roundTrip(new ConversationActions.Request.Builder(Arrays.asList(message))
        .setMaxSuggestions(3).setHints(Arrays.asList(ConversationActions.Request.HINT_FOR_IN_APP)).build(), ConversationActions.Request.CREATOR);
    assertEquals(3, out.getMaxSuggestions());
    assertEquals("lunch?", out.getConversation().get(0).getText().toString());
    assertEquals(Arrays.asList(ConversationActions.Request.HINT_FOR_IN_APP), out.getHints());
  }

  // The private outer reader's own exceptions reach the caller as they are.
  @Test public void platformExceptionsPassThrough() {
    Parcel empty = Parcel.obtain();
    // An empty Parcel holds no TextLink data; the test expects IllegalArgumentException from
    // createFromParcel itself.
    assertThrows(IllegalArgumentException.class, () -> TextLinks.TextLink.CREATOR.createFromParcel(empty));
    assertThrows(NegativeArraySizeException.class, () -> TextLanguage.CREATOR.newArray(-1));
    empty.recycle();
  }
}
