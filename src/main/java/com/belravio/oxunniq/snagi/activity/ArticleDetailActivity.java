/*
 * Shows an article from a DataModel passed in the launching intent, in a web view under a titled
 * top bar. start packs the model and a type into the intent. initViews treats model.content as an
 * asset name for AssetReader when the type is 0, or as HTML when it is 1. loadContent then parses
 * the HTML with Jsoup on a background thread, strips image styles, link targets and reply-read
 * blocks, and posts the result back to load it into the web view.
 */
package com.belravio.oxunniq.snagi.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.belravio.oxunniq.snagi.ad.AdActivity;
import com.belravio.oxunniq.snagi.calc.AssetReader;
import com.belravio.oxunniq.snagi.entity.DataModel;
import com.belravio.oxunniq.snagi.view.ProgressWebView;
import com.finch.is.formula.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    private void onBackClick(View view){
        this.finish();
    }
    /**
     * 启动详情页
     */
    public static void start(Context context, DataModel dataModel,int type){
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model", dataModel);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }
    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        String text;
        DataModel model = (DataModel) getIntent().getSerializableExtra("model");
        // The type defaults to 0, the asset case, when the extra is absent; any value other than 0
        // or 1 loads no content, though the title is still set.
        int type = getIntent().getIntExtra("type",0);
        switch (type){
            case 0:{
                text = AssetReader.read(model.content);
                loadContent(text);
                break;
            }
            case 1:{
                loadContent(model.content);
                break;
            }
        }
        topBar.setTitle(model.title);
    }
    /**
     * 加载文章内容
     */
    private void loadContent(String content){
        // This dialog is dismissed on the UI thread once the processed HTML is ready.
        showLoading("加载中...");
        new Thread(){
            @Override
            public void run() {
                super.run();
                Document html = Jsoup.parse(content);
                html.getElementsByClass("single-content");
                Elements imgElements = html.getElementsByTag("img");
                // Images are forced to full width with automatic height so they fit the screen
                // width.
                for (Element element : imgElements) {
                    element.removeAttr("style");
                    element.attr("width", "100%").attr("height", "auto");
                }
                Elements aElements = html.getElementsByTag("a");
                for (Element aElement : aElements) {
                    // Without href, link text stays visible but can no longer be followed.
                    aElement.removeAttr("href");
                }

                Elements elementsByClass1 = html.getElementsByClass("reply-read");
                if (elementsByClass1!=null){
                    elementsByClass1.remove();
                }

                String result = html.html();

                // Every occurrence of the literal 举报/反馈 is removed from the serialized HTML.
                if (result.contains("举报/反馈")) {
                    result = result.replace("举报/反馈", "");
                }

                final String s = result;
                // Posting through topBar runs the dialog dismissal and the web view load on the UI
                // thread, where view calls must happen.
                topBar.post(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        // With a null base URL, the string is loaded as a text/html page decoded
                        // as utf-8.
                        webView.loadDataWithBaseURL(null, s, "text/html", "utf-8", null);

                    }
                });
            }
        }.start();
    }
}
