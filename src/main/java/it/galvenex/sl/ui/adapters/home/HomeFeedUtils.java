/*
 * Pulls a screen ratio and a cover URL out of a home feed entry, whichever of its typed fragments
 * is present. Each public method delegates to a private resolver that tests the fragments in a
 * fixed order and reads from the first non-null one. Both return null when no checked fragment is
 * set. Neither checks the feed itself, so a null feed throws NullPointerException.
 */
package it.galvenex.sl.ui.adapters.home;

import it.galvenex.sl.query.HomeFeedQuery;

public abstract class HomeFeedUtils {

    /**
     * Returns resolveScreenRatio(feed) unchanged, including a null result.
     */
    public static final Double getScreenRatio2(HomeFeedQuery.HomeFeed feed) {
        return resolveScreenRatio(feed);
    }

    public static final String getCoverUrl(HomeFeedQuery.HomeFeed feed) {
        return resolveCoverUrl(feed);
    }


    private static final Double resolveScreenRatio(HomeFeedQuery.HomeFeed feed) {
        // Tests 11 fragments, from lookbook to pictures collection, and the first non-null one
        // decides even if its ratio is null. For example, a feed with both a wallpaper and a video
        // fragment returns the wallpaper's ratio. A feed whose lookbook ratio is null returns null
        // without looking further.
        return feed.getOnLookbookItem() != null ? feed.getOnLookbookItem().getScreenRatio() :
                feed.getOnWallpaperItem() != null ? feed.getOnWallpaperItem().getScreenRatio() :
                        feed.getOnAdCampaignItem() != null ? feed.getOnAdCampaignItem().getScreenRatio() :
                                feed.getOnSingleAdCampaignItem() != null ? feed.getOnSingleAdCampaignItem().getScreenRatio() :
                                        feed.getOnSelfItem() != null ? feed.getOnSelfItem().getScreenRatio() :
                                                feed.getOnVideoItem() != null ? feed.getOnVideoItem().getScreenRatio() :
                                                        feed.getOnDeepLink() != null ? feed.getOnDeepLink().getScreenRatio() :
                                                                feed.getOnWebLink() != null ? feed.getOnWebLink().getScreenRatio() :
                                                                        feed.getOnSustainabilityFeedItem() != null ? feed.getOnSustainabilityFeedItem().getScreenRatio() :
                                                                                feed.getOnLivestreamingFeedItem() != null ? feed.getOnLivestreamingFeedItem().getScreenRatio() :
                                                                                        feed.getOnPicturesCollectionFeedItem() != null ? feed.getOnPicturesCollectionFeedItem().getScreenRatio() : null;
    }

    private static final String resolveCoverUrl(HomeFeedQuery.HomeFeed feed) {
        // Starts null and stays null when none of the nine checked fragments is set. Deep-link and
        // pictures-collection fragments are not among them, so an entry carrying only those yields
        // null here.
        String coverUrl = null;
        if (feed.getOnLookbookItem() != null) {
            // Each branch prefers the cover video URL and falls back to the image URL. A lookbook
            // item with a null video URL and image URL "a.jpg" yields "a.jpg", while a non-null
            // video URL wins even when an image URL is also set.
            coverUrl = (feed.getOnLookbookItem().getCoverVideoURL() != null) ? feed.getOnLookbookItem().getCoverVideoURL() : feed.getOnLookbookItem().getCoverImageURL();
        } else if (feed.getOnWallpaperItem() != null) {
            coverUrl = (feed.getOnWallpaperItem().getCoverVideoURL() != null) ? feed.getOnWallpaperItem().getCoverVideoURL() : feed.getOnWallpaperItem().getCoverImageURL();
        } else if (feed.getOnAdCampaignItem() != null) {
            coverUrl = (feed.getOnAdCampaignItem().getCoverVideoURL() != null) ? feed.getOnAdCampaignItem().getCoverVideoURL() : feed.getOnAdCampaignItem().getCoverImageURL();
        } else if (feed.getOnSingleAdCampaignItem() != null) {
            coverUrl = (feed.getOnSingleAdCampaignItem().getCoverVideoURL() != null) ? feed.getOnSingleAdCampaignItem().getCoverVideoURL() : feed.getOnSingleAdCampaignItem().getCoverImageURL();
        } else if (feed.getOnSelfItem() != null) {
            coverUrl = (feed.getOnSelfItem().getCoverVideoURL() != null) ? feed.getOnSelfItem().getCoverVideoURL() : feed.getOnSelfItem().getCoverImageURL();
        } else  if (feed.getOnVideoItem() != null){
            coverUrl = (feed.getOnVideoItem().getCoverVideoURL() != null) ? feed.getOnVideoItem().getCoverVideoURL() : feed.getOnVideoItem().getCoverImageURL();
        } else if (feed.getOnWebLink() != null) {
            coverUrl = (feed.getOnWebLink().getCoverVideoURL() != null) ? feed.getOnWebLink().getCoverVideoURL() : feed.getOnWebLink().getCoverImageURL();
        } else if (feed.getOnSustainabilityFeedItem() != null) {
            coverUrl = (feed.getOnSustainabilityFeedItem().getCoverVideoURL() != null) ? feed.getOnSustainabilityFeedItem().getCoverVideoURL() : feed.getOnSustainabilityFeedItem().getCoverImageURL();
        } else  if (feed.getOnLivestreamingFeedItem() != null){
            coverUrl = (feed.getOnLivestreamingFeedItem().getCoverVideoURL() != null) ? feed.getOnLivestreamingFeedItem().getCoverVideoURL() : feed.getOnLivestreamingFeedItem().getCoverImageURL();
        }
        // The result is null when the matched fragment has neither URL.
        return coverUrl;
    }
}
