/*
 * Holds the fixed set of screen identifiers, each pairing a display name with a numeric id, and
 * maps two kinds of outside keys onto them. fromVideoUrl turns a video key into the screen that
 * video belongs to, and fromId turns a stored numeric id back into its constant. Both fall back to
 * ScreenIdentifier.UNDEFINED when nothing matches rather than failing. Several constants are also
 * used directly by NavigationRequests as fixed screen values in its analytics events.
 */
package unnamed;

public final class AppScreen {

    /**
     * fromId matches only on the numeric id, comparing with ==, so each id must stay distinct. If
     * two constants shared an id, the one checked first in fromId would win and the other could
     * never be found. The display names play no part in any lookup.
     */
    public static final ScreenIdentifier orders = new ScreenIdentifier("Orders", 1);
    public static final ScreenIdentifier accountInfo = new ScreenIdentifier("Account Info", 2);
    public static final ScreenIdentifier selectStudies = new ScreenIdentifier("Select Studies", 3);
    public static final ScreenIdentifier analysis = new ScreenIdentifier("Analysis", 4);
    public static final ScreenIdentifier chartType = new ScreenIdentifier("Chart Type", 5);
    /**
     * The login screens take ids 6 to 8: choosing a login, then demo and live login.
     */
    public static final ScreenIdentifier chooseLogin = new ScreenIdentifier("Choose Login", 6);
    public static final ScreenIdentifier demoLogin = new ScreenIdentifier("Demo Login", 7);
    public static final ScreenIdentifier liveLogin = new ScreenIdentifier("Live Login", 8);
    public static final ScreenIdentifier studyProperties = new ScreenIdentifier("Study Properties", 9);
    public static final ScreenIdentifier instrumentsSelect = new ScreenIdentifier("Instruments select", 10);
    public static final ScreenIdentifier instrumentsEditList = new ScreenIdentifier("Instruments edit list", 11);
    public static final ScreenIdentifier instrumentSearch = new ScreenIdentifier("Instrument Search", 12);
    public static final ScreenIdentifier indicatorsEdit = new ScreenIdentifier("Indicators edit", 13);
    public static final ScreenIdentifier indicatorsAdd = new ScreenIdentifier("Indicators add", 14);
    public static final ScreenIdentifier markets = new ScreenIdentifier("Markets", 15);
    public static final ScreenIdentifier newsDetail = new ScreenIdentifier("News Detail", 16);
    public static final ScreenIdentifier news = new ScreenIdentifier("News", 17);
    public static final ScreenIdentifier portfolio = new ScreenIdentifier("Portfolio", 18);
    public static final ScreenIdentifier purchases = new ScreenIdentifier("Purchases", 19);
    public static final ScreenIdentifier registration = new ScreenIdentifier("Registration", 20);
    public static final ScreenIdentifier studies = new ScreenIdentifier("Studies", 21);
    /**
     * Used by NavigationRequests.sendPreset as the fixed screen when symbol lists are reported,
     * and returned by fromVideoUrl for the watchlist video key.
     */
    public static final ScreenIdentifier watchlist = new ScreenIdentifier("Watchlist", 22);
    public static final ScreenIdentifier worldMarkets = new ScreenIdentifier("World Markets", 23);
    /**
     * Used by NavigationRequests.sendQuery as the fixed screen for order events, and returned by
     * fromVideoUrl for the order editor video key.
     */
    public static final ScreenIdentifier orderEditor = new ScreenIdentifier("Order editor", 24);
    public static final ScreenIdentifier forgotPassword = new ScreenIdentifier("Forgot password", 25);
    public static final ScreenIdentifier changePassword = new ScreenIdentifier("Change password", 26);
    /**
     * Ids jump from 26 to 28, and no constant has id 27, so fromId(27) falls through to UNDEFINED.
     * This screen is also the fixed SCREEN value sent by
     * NavigationRequests.sendOpenScreenOptional, which passes its own argument only as the parent
     * screen.
     */
    public static final ScreenIdentifier help = new ScreenIdentifier("Help", 28);
    public static final ScreenIdentifier helpWebPage = new ScreenIdentifier("Help web page", 29);
    /**
     * The agreement screens take ids 30 to 32: the registration user agreement, then the purchase
     * data sales agreement and the purchase terms.
     */
    public static final ScreenIdentifier registrationUserAgreement = new ScreenIdentifier("Registration user agreement", 30);
    public static final ScreenIdentifier purchaseDataSalesAgreement = new ScreenIdentifier("Purchase data sales agreement", 31);
    public static final ScreenIdentifier purchaseTermsAndConditions = new ScreenIdentifier("Purchase terms and conditions", 32);
    public static final ScreenIdentifier webPage = new ScreenIdentifier("Web page", 33);
    public static final ScreenIdentifier userSettings = new ScreenIdentifier("User settings", 34);
    public static final ScreenIdentifier aboutUs = new ScreenIdentifier("About us", 35);
    public static final ScreenIdentifier ordersSettings = new ScreenIdentifier("Orders settings", 36);
    public static final ScreenIdentifier portfolioSettings = new ScreenIdentifier("Portfolio settings", 37);
    public static final ScreenIdentifier watchlistColumnsSetupSettings = new ScreenIdentifier("Watchlist columns setup settings", 38);
    public static final ScreenIdentifier watchlistsGroups = new ScreenIdentifier("Watchlists groups", 39);
    /**
     * Used by NavigationRequests.sendFilter as the fixed screen when an alert action is reported.
     */
    public static final ScreenIdentifier alertEditor = new ScreenIdentifier("Alert editor", 40);
    public static final ScreenIdentifier alertsList = new ScreenIdentifier("Alerts list", 41);
    public static final ScreenIdentifier pushHistory = new ScreenIdentifier("Push History", 42);
    public static final ScreenIdentifier moneyTransferCollateral = new ScreenIdentifier("Money transfer collateral", 43);
    public static final ScreenIdentifier moneyTransferCash = new ScreenIdentifier("Money transfer cash", 44);
    public static final ScreenIdentifier moneyTransfersHistory = new ScreenIdentifier("Money transfers history", 45);
    public static final ScreenIdentifier disclaimer = new ScreenIdentifier("Disclaimer", 46);
    public static final ScreenIdentifier custodyBrokers = new ScreenIdentifier("Custody Brokers", 47);
    public static final ScreenIdentifier searchBrokers = new ScreenIdentifier("Search brokers", 48);
    public static final ScreenIdentifier settingComment = new ScreenIdentifier("Setting comment", 49);
    public static final ScreenIdentifier viewImage = new ScreenIdentifier("View Image", 50);
    public static final ScreenIdentifier settingPlatformNotification = new ScreenIdentifier("Setting Platform Notification", 51);
    public static final ScreenIdentifier studiesColor = new ScreenIdentifier("Studies color", 52);
    public static final ScreenIdentifier watchlistEdit = new ScreenIdentifier("Watchlist Edit", 53);
    public static final ScreenIdentifier settingTheme = new ScreenIdentifier("Setting theme", 54);
    public static final ScreenIdentifier purchasesPeriod = new ScreenIdentifier("Purchases period", 55);
    public static final ScreenIdentifier settingFavorite = new ScreenIdentifier("Setting Favorite", 56);
    public static final ScreenIdentifier completeRegistration = new ScreenIdentifier("Complete registration", 57);
    public static final ScreenIdentifier settingLanguage = new ScreenIdentifier("Setting language", 58);
    public static final ScreenIdentifier passwordRestore = new ScreenIdentifier("Password restore", 59);
    /**
     * This is the Settings screen constant with id 60. It is unrelated to the ViewStateTracker
     * fields named settings in AbstractQueryBuilder and ServiceContext.
     */
    public static final ScreenIdentifier settings = new ScreenIdentifier("Settings", 60);
    public static final ScreenIdentifier settingPushNotification= new ScreenIdentifier("Setting push notification", 61);
    /**
     * The video screens take ids 62 and 63, and registrationSite takes 64, all declared before
     * chatbot (65).
     */
    public static final ScreenIdentifier videoList= new ScreenIdentifier("Video list", 62);
    public static final ScreenIdentifier videoPlayer= new ScreenIdentifier("Video player", 63);
    public static final ScreenIdentifier registrationSite= new ScreenIdentifier("Registration site", 64);
    public static final ScreenIdentifier chatbot = new ScreenIdentifier("Chatbot", 65);
    public static final ScreenIdentifier contactUs = new ScreenIdentifier("Contact us", 66);
    public static final ScreenIdentifier broadcastsList = new ScreenIdentifier("Broadcasts List", 67);
    public static final ScreenIdentifier broadcastDetails = new ScreenIdentifier("Broadcast Details", 68);
    /**
     * The highest id in use is 69. A new screen should take an unused id and also get a check in
     * fromId; otherwise a lookup by its id returns UNDEFINED even though the constant exists.
     */
    public static final ScreenIdentifier modelPortfolio = new ScreenIdentifier("Model Portfolio", 69);

    /**
     * The match ignores case, so "video_url_news" also yields news. A null argument fails every
     * equalsIgnoreCase check and yields UNDEFINED, as does any key not among the ten handled here.
     * The checks are independent and at most one can match, so their order does not affect the
     * result.
     */
    public static ScreenIdentifier fromVideoUrl(String videoUrl) {
        if ("VIDEO_URL_MARKETS".equalsIgnoreCase(videoUrl)) {
            return markets;
        }
        if ("VIDEO_URL_WORLD_MARKETS".equalsIgnoreCase(videoUrl)) {
            return worldMarkets;
        }
        if ("VIDEO_URL_WATCHLIST".equalsIgnoreCase(videoUrl)) {
            return watchlist;
        }
        if ("VIDEO_URL_ANALYSIS".equalsIgnoreCase(videoUrl)) {
            return analysis;
        }
        if ("VIDEO_URL_NEWS".equalsIgnoreCase(videoUrl)) {
            return news;
        }
        // The account key maps to the account info screen.
        if ("VIDEO_URL_ACCOUNT".equalsIgnoreCase(videoUrl)) {
            return accountInfo;
        }
        // The positions key has no screen of its own and maps to the portfolio screen.
        if ("VIDEO_URL_POSITIONS".equalsIgnoreCase(videoUrl)) {
            return portfolio;
        }
        if ("VIDEO_URL_ORDERS".equalsIgnoreCase(videoUrl)) {
            return orders;
        }
        // The buy-data key maps to the purchases screen.
        if ("VIDEO_URL_BUY_DATA".equalsIgnoreCase(videoUrl)) {
            return purchases;
        }
        if ("VIDEO_URL_ORDER_EDITOR".equalsIgnoreCase(videoUrl)) {
            return orderEditor;
        }
        return ScreenIdentifier.UNDEFINED;
    }

    /**
     * Compares the argument with each constant's id in turn and returns the first match. For
     * example, fromId(18) fails 17 checks and returns portfolio. fromId(27), fromId(0), a negative
     * id, or any id above 69 reaches the end and returns UNDEFINED.
     */
    public static ScreenIdentifier fromId(int screenId) {
        if (orders.getId() == screenId) return orders;
        if (accountInfo.getId() == screenId) return accountInfo;
        if (selectStudies.getId() == screenId) return selectStudies;
        if (analysis.getId() == screenId) return analysis;
        if (chartType.getId() == screenId) return chartType;
        if (chooseLogin.getId() == screenId) return chooseLogin;
        if (demoLogin.getId() == screenId) return demoLogin;
        if (liveLogin.getId() == screenId) return liveLogin;
        if (studyProperties.getId() == screenId) return studyProperties;
        if (instrumentsSelect.getId() == screenId) return instrumentsSelect;
        if (instrumentsEditList.getId() == screenId) return instrumentsEditList;
        if (instrumentSearch.getId() == screenId) return instrumentSearch;
        if (indicatorsEdit.getId() == screenId) return indicatorsEdit;
        if (indicatorsAdd.getId() == screenId) return indicatorsAdd;
        if (markets.getId() == screenId) return markets;
        if (newsDetail.getId() == screenId) return newsDetail;
        if (news.getId() == screenId) return news;
        if (portfolio.getId() == screenId) return portfolio;
        if (purchases.getId() == screenId) return purchases;
        if (registration.getId() == screenId) return registration;
        if (studies.getId() == screenId) return studies;
        if (watchlist.getId() == screenId) return watchlist;
        if (worldMarkets.getId() == screenId) return worldMarkets;
        if (orderEditor.getId() == screenId) return orderEditor;
        if (forgotPassword.getId() == screenId) return forgotPassword;
        if (changePassword.getId() == screenId) return changePassword;
        if (help.getId() == screenId) return help;
        if (helpWebPage.getId() == screenId) return helpWebPage;
        if (registrationUserAgreement.getId() == screenId) return registrationUserAgreement;
        if (purchaseDataSalesAgreement.getId() == screenId) return purchaseDataSalesAgreement;
        if (purchaseTermsAndConditions.getId() == screenId) return purchaseTermsAndConditions;
        if (webPage.getId() == screenId) return webPage;
        if (userSettings.getId() == screenId) return userSettings;
        if (aboutUs.getId() == screenId) return aboutUs;
        if (ordersSettings.getId() == screenId) return ordersSettings;
        if (portfolioSettings.getId() == screenId) return portfolioSettings;
        if (watchlistColumnsSetupSettings.getId() == screenId) return watchlistColumnsSetupSettings;
        if (watchlistsGroups.getId() == screenId) return watchlistsGroups;
        if (alertEditor.getId() == screenId) return alertEditor;
        if (alertsList.getId() == screenId) return alertsList;
        if (pushHistory.getId() == screenId) return pushHistory;
        if (moneyTransferCollateral.getId() == screenId) return moneyTransferCollateral;
        if (moneyTransferCash.getId() == screenId) return moneyTransferCash;
        if (moneyTransfersHistory.getId() == screenId) return moneyTransfersHistory;
        if (disclaimer.getId() == screenId) return disclaimer;
        if (custodyBrokers.getId() == screenId) return custodyBrokers;
        if (searchBrokers.getId() == screenId) return searchBrokers;
        if (settingComment.getId() == screenId) return settingComment;
        if (viewImage.getId() == screenId) return viewImage;
        if (settingPlatformNotification.getId() == screenId) return settingPlatformNotification;
        if (studiesColor.getId() == screenId) return studiesColor;
        if (watchlistEdit.getId() == screenId) return watchlistEdit;
        if (settingTheme.getId() == screenId) return settingTheme;
        if (purchasesPeriod.getId() == screenId) return purchasesPeriod;
        if (settingFavorite.getId() == screenId) return settingFavorite;
        if (completeRegistration.getId() == screenId) return completeRegistration;
        if (settingLanguage.getId() == screenId) return settingLanguage;
        if (passwordRestore.getId() == screenId) return passwordRestore;
        if (settings.getId() == screenId) return settings;
        if (settingPushNotification.getId() == screenId) return settingPushNotification;
        // chatbot (65) is checked before videoList (62) and the later screens. Because ids are
        // distinct, the checking order changes only how many comparisons are made, not the result.
        if (chatbot.getId() == screenId) return chatbot;
        if (searchBrokers.getId() == screenId) return searchBrokers;
        if (settingComment.getId() == screenId) return settingComment;
        if (viewImage.getId() == screenId) return viewImage;
        if (settingPlatformNotification.getId() == screenId) return settingPlatformNotification;
        if (studiesColor.getId() == screenId) return studiesColor;
        if (watchlistEdit.getId() == screenId) return watchlistEdit;
        if (settingTheme.getId() == screenId) return settingTheme;
        if (purchasesPeriod.getId() == screenId) return purchasesPeriod;
        if (settingFavorite.getId() == screenId) return settingFavorite;
        if (completeRegistration.getId() == screenId) return completeRegistration;
        if (settingLanguage.getId() == screenId) return settingLanguage;
        if (passwordRestore.getId() == screenId) return passwordRestore;
        if (settings.getId() == screenId) return settings;
        if (settingPushNotification.getId() == screenId) return settingPushNotification;
        // Video screens are matched here: 62 gives videoList and 63 gives videoPlayer.
        if (videoList.getId() == screenId) return videoList;
        if (videoPlayer.getId() == screenId) return videoPlayer;
        if (contactUs.getId() == screenId) return contactUs;
        if (broadcastsList.getId() == screenId) {
            return broadcastsList;
        }
        if (broadcastDetails.getId() == screenId) {
            return broadcastDetails;
        }
        if (modelPortfolio.getId() == screenId) {
            return modelPortfolio;
        }
        // registrationSite (64) is checked last even though its id is lower than the three before
        // it; this is harmless while ids stay distinct.
        if (registrationSite.getId() == screenId) {
            return registrationSite;
        }
        // Reached for any id with no constant, such as 27, 70 or 0.
        return ScreenIdentifier.UNDEFINED;
    }
}
