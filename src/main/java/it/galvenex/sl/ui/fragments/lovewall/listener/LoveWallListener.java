package it.galvenex.sl.ui.fragments.lovewall.listener;

import android.graphics.Bitmap;

import it.galvenex.sl.constants.PictureAction;
import it.galvenex.sl.model.Product;
import it.galvenex.sl.query.LookBookQuery;
import it.galvenex.sl.type.ProductType;
import it.galvenex.sl.ui.fragments.base.BaseFragment;
import it.galvenex.sl.viewmodels.base.LoveWallViewModel;

import java.util.List;

/**
 * Callbacks raised by the love wall UI. Implementers get user actions such as tag, product and
 * lookbook picks, refresh and sharing, and the request to show the explainer.
 */
public interface LoveWallListener {
    void onBackPressed();
    void onShareSelected();
    void onTagClicked(String url);
    void onRefresh();
    void onProductTypeSelected(String title, ProductType productType);
    void onLookbookSelected(String lookbookTitle, LookBookQuery.Lookbook lookbook);
    void onProductSelected(Product product);
    void onShareLink(String link, String name);
    void showExplainer(LoveWallViewModel loveWallViewModel);
    void onPictureActionSelected(PictureAction pictureAction);
    void showProducts(List<Bitmap> products);

    void onNavigationTarget(BaseFragment target);

    void onAddSelected();
}
