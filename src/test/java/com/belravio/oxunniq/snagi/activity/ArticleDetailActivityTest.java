/*
 * Robolectric tests for ArticleDetailActivity, opened by an intent that carries a DataModel under
 * "model" and an int under "type". With type 1 the model's content is inline HTML; with type 0 it
 * names an asset that AssetReader reads. The screen cleans the HTML on a background thread and
 * then hands it to its WebView. For that reason loaded polls with waitFor instead of reading the
 * result right away.
 */
package com.belravio.oxunniq.snagi.activity;

import static com.belravio.oxunniq.snagi.fragment.ScreenSupport.findAll;
import static com.belravio.oxunniq.snagi.fragment.ScreenSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageButton;

import com.belravio.oxunniq.snagi.calc.AssetReader;
import com.belravio.oxunniq.snagi.calc.LessonRepository;
import com.belravio.oxunniq.snagi.entity.DataModel;
import com.belravio.oxunniq.snagi.view.ProgressWebView;
import com.finch.is.formula.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The article screen: content from an asset or inline HTML, cleaned and shown in the WebView. */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest {

    @Test
    public void loadsCleanedInlineHtmlAndBackCloses() {
        // The markup holds one case for each cleaning rule checked below: an image with an inline
        // style, a link with an href, a reply-read div and a trailing 举报/反馈 text.
        DataModel model = new DataModel("公式", "<p>x<img style=\"width:9px\" src=\"a.png\">"
                + "<a href=\"http://e.com\">link</a></p><div class=\"reply-read\">more</div>举报/反馈", 0);
        ArticleDetailActivity activity = open(model, 1);
        Document page = Jsoup.parse(loaded(activity));
        Element img = page.selectFirst("img");
        assertEquals("100%", img.attr("width"));
        assertEquals("auto", img.attr("height"));
        assertFalse(img.hasAttr("style"));
        assertFalse(page.selectFirst("a").hasAttr("href"));
        // The body text is exactly "xlink", so the reply-read block and the trailing text were
        // dropped while the link's own text stayed.
        assertEquals("xlink", page.body().text());

        QMUITopBarLayout topbar = activity.findViewById(R.id.topbar);
        assertEquals("公式", topbar.getTopBar().getTitle().toString());
        // The first ImageButton found in the top bar is taken as the back button; another image
        // button placed before it would change which button this test clicks.
        findAll(topbar, ImageButton.class).get(0).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadsTheAssetNamedByTheModel() {
        // Only body text is compared. The asset for the first math topic must therefore survive
        // cleaning with its text unchanged, even if its markup changes.
        DataModel topic = LessonRepository.getMathTopics().get(0);
        assertEquals(Jsoup.parse(AssetReader.read(topic.content)).body().text(),
                Jsoup.parse(loaded(open(topic, 0))).body().text());
    }

    private static ArticleDetailActivity open(DataModel model, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class)
                .putExtra("model", model).putExtra("type", type);
        return Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
    }

    /** The HTML the screen handed to its WebView once the background cleaning finished. */
    private static String loaded(ArticleDetailActivity activity) {
        ShadowWebView web = shadowOf((ProgressWebView) activity.findViewById(R.id.webView));
        // getLastLoadDataWithBaseURL stays null until the background cleaning has called the
        // WebView, which is the condition waitFor polls.
        waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
        return web.getLastLoadDataWithBaseURL().data;
    }
}
