/*
 * Collects the integer identifiers of the app's resources into nested groups, each field holding
 * one entry of R under the name the code uses. The group names follow resource types only loosely:
 * R_colors, Attr and Colors hold theme attributes, and R_tabs holds drawables. Several fields in
 * different groups name the same entry, so retargeting one field leaves its twins unchanged. Two
 * helpers return a Function1 that takes a Context, so a format string or a theme colour is
 * resolved only when a caller supplies that Context.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import kotlin.jvm.functions.Function1;

/**
 * The app's resources under the name most of the code uses. The build (pom.xml, after aapt) copies the
 * classes of the generated unnamed.R in at the marker below; the groups after it name R's entries by the
 * names the code gives them.
 */
public final class AppResources {
    /* R */

    public static final class R_strings {
        /**
         * Every field in R_strings carries the same name as the R.string entry it holds. Renaming
         * a string resource therefore stops this class compiling until the field is renamed to
         * match.
         */
        public static final int cancel = R.string.cancel;
        public static final int registration_prompt_positive = R.string.registration_prompt_positive;
        public static final int registration_prompt_title = R.string.registration_prompt_title;
        public static final int all_news = R.string.all_news;
        /**
         * amount_suffix, and percent_suffix further down, are separate entries from
         * Strings.amountFormat and Strings.percentFormat. The two groups do not alias each other
         * for these.
         */
        public static final int amount_suffix = R.string.amount_suffix;
        public static final int biometricLogin = R.string.biometricLogin;
        public static final int buying_power = R.string.buying_power;
        public static final int cash_collateral = R.string.cash_collateral;
        public static final int changePassword = R.string.changePassword;
        public static final int comments = R.string.comments;
        public static final int connection_lost = R.string.connection_lost;
        /**
         * Most expiration kinds come as a short entry and a _full entry. conditional, ioc,
         * keep_remainder and session have only one entry each.
         */
        public static final int expiration_conditional = R.string.expiration_conditional;
        public static final int expiration_day = R.string.expiration_day;
        public static final int expiration_day_full = R.string.expiration_day_full;
        public static final int expiration_fak = R.string.expiration_fak;
        public static final int expiration_fak_full = R.string.expiration_fak_full;
        public static final int expiration_fok = R.string.expiration_fok;
        public static final int expiration_fok_full = R.string.expiration_fok_full;
        public static final int expiration_gtc = R.string.expiration_gtc;
        public static final int expiration_gtc_full = R.string.expiration_gtc_full;
        public static final int expiration_gtd = R.string.expiration_gtd;
        public static final int expiration_gtd_full = R.string.expiration_gtd_full;
        public static final int expiration_ioc = R.string.expiration_ioc;
        public static final int expiration_keep_remainder = R.string.expiration_keep_remainder;
        public static final int expiration_session = R.string.expiration_session;
        public static final int favouriteScreen = R.string.favouriteScreen;
        /**
         * fundamentals, marketDepth, marketDepthSingle and marketInfo share their names with the
         * R_tabs fields, which hold drawables, not strings. Titles holds yet other entries, such
         * as fundamentals_tab_name, under upper-case keys.
         */
        public static final int fundamentals = R.string.fundamentals;
        public static final int instrumentSelected = R.string.instrumentSelected;
        public static final int language = R.string.language;
        public static final int live_pl = R.string.live_pl;
        public static final int login_in_progress = R.string.login_in_progress;
        public static final int marketDepth = R.string.marketDepth;
        public static final int marketDepthSingle = R.string.marketDepthSingle;
        public static final int marketInfo = R.string.marketInfo;
        public static final int market_closed = R.string.market_closed;
        public static final int no_data = R.string.no_data;
        public static final int option_side_call = R.string.option_side_call;
        public static final int option_side_put = R.string.option_side_put;
        public static final int option_side_undefined = R.string.option_side_undefined;
        public static final int order_expiration_label = R.string.order_expiration_label;
        public static final int order_invalid_price = R.string.order_invalid_price;
        public static final int order_invalid_quantity = R.string.order_invalid_quantity;
        public static final int order_invalid_value = R.string.order_invalid_value;
        public static final int order_limit_price_label = R.string.order_limit_price_label;
        public static final int order_max_value = R.string.order_max_value;
        public static final int order_min_value = R.string.order_min_value;
        public static final int order_price_label = R.string.order_price_label;
        public static final int order_quantity_label = R.string.order_quantity_label;
        /**
         * Stop-loss and take-profit use the same four suffixes, distance, label, limit and value,
         * each pointing at its own entry.
         */
        public static final int order_stop_loss_distance = R.string.order_stop_loss_distance;
        public static final int order_stop_loss_label = R.string.order_stop_loss_label;
        public static final int order_stop_loss_limit = R.string.order_stop_loss_limit;
        public static final int order_stop_loss_value = R.string.order_stop_loss_value;
        public static final int order_stop_price_label = R.string.order_stop_price_label;
        public static final int order_take_profit_distance = R.string.order_take_profit_distance;
        public static final int order_take_profit_label = R.string.order_take_profit_label;
        public static final int order_take_profit_limit = R.string.order_take_profit_limit;
        public static final int order_take_profit_value = R.string.order_take_profit_value;
        /**
         * Seven entries: all, plus six status names.
         */
        public static final int orders_filter_all = R.string.orders_filter_all;
        public static final int orders_filter_cancelled = R.string.orders_filter_cancelled;
        public static final int orders_filter_filled = R.string.orders_filter_filled;
        public static final int orders_filter_pending = R.string.orders_filter_pending;
        public static final int orders_filter_processing = R.string.orders_filter_processing;
        public static final int orders_filter_rejected = R.string.orders_filter_rejected;
        public static final int orders_filter_working = R.string.orders_filter_working;
        public static final int percent_suffix = R.string.percent_suffix;
        public static final int platformNotifications = R.string.platformNotifications;
        public static final int portfolio_percent = R.string.portfolio_percent;
        public static final int position_cost = R.string.position_cost;
        /**
         * These three are distinct from trade_price_label, bid_price_label and ask_price_label,
         * which AlertConditionViewHolder reads from R directly.
         */
        public static final int price_type_ask = R.string.price_type_ask;
        public static final int price_type_bid = R.string.price_type_bid;
        public static final int price_type_trade = R.string.price_type_trade;
        public static final int programTour = R.string.programTour;
        public static final int pushNotifications = R.string.pushNotifications;
        /**
         * settingsTitle and settings_title are two separate entries; neither field aliases the
         * other.
         */
        public static final int settingsTitle = R.string.settingsTitle;
        public static final int settings_title = R.string.settings_title;
        public static final int theme = R.string.theme;
        public static final int total_account_size = R.string.total_account_size;
        public static final int total_cash = R.string.total_cash;
        public static final int userSettings = R.string.userSettings;
        public static final int value_with_suffix = R.string.value_with_suffix;
        public static final int zero_value_suffix = R.string.zero_value_suffix;
    }

    /**
     * R_id fields also match their R.id names one for one. An id that is removed from every layout
     * makes this class fail to compile rather than fail at lookup.
     */
    public static final class R_id {
        public static final int account_arrow = R.id.account_arrow;
        public static final int account_check = R.id.account_check;
        public static final int account_spinner = R.id.account_spinner;
        public static final int account_summary_layout = R.id.account_summary_layout;
        public static final int account_title = R.id.account_title;
        public static final int address_panel = R.id.address_panel;
        public static final int alert_filter_left_arrow = R.id.alert_filter_left_arrow;
        public static final int alert_filter_right_arrow = R.id.alert_filter_right_arrow;
        public static final int alert_filter_slider = R.id.alert_filter_slider;
        public static final int analysis_excluded_child = R.id.analysis_excluded_child;
        public static final int buy_button = R.id.buy_button;
        public static final int chipView = R.id.chipView;
        public static final int city_panel = R.id.city_panel;
        public static final int collapsible_panel = R.id.collapsible_panel;
        public static final int descriptionView = R.id.descriptionView;
        public static final int divider = R.id.divider;
        public static final int do__2 = R.id.do__2;
        public static final int filtersRecycler = R.id.filtersRecycler;
        public static final int fragment_content = R.id.fragment_content;
        public static final int keyValueLayout = R.id.keyValueLayout;
        public static final int nameView = R.id.nameView;
        public static final int order_primary_container = R.id.order_primary_container;
        public static final int order_progress = R.id.order_progress;
        public static final int order_secondary_container = R.id.order_secondary_container;
        public static final int orders_button = R.id.orders_button;
        public static final int panel_expand_button = R.id.panel_expand_button;
        public static final int portfolio_button = R.id.portfolio_button;
        public static final int save_button = R.id.save_button;
        public static final int selectionBox = R.id.selectionBox;
        public static final int sell_button = R.id.sell_button;
        public static final int session_ttl_decrease = R.id.session_ttl_decrease;
        public static final int session_ttl_increase = R.id.session_ttl_increase;
        public static final int session_ttl_panel = R.id.session_ttl_panel;
        public static final int session_ttl_value = R.id.session_ttl_value;
        public static final int settingsButton = R.id.settingsButton;
        public static final int side_nav_toggled_bottom = R.id.side_nav_toggled_bottom;
        public static final int side_nav_toggled_top = R.id.side_nav_toggled_top;
        public static final int subtitleView = R.id.subtitleView;
        public static final int tab_icon = R.id.tab_icon;
        public static final int tab_title = R.id.tab_title;
        public static final int titleView = R.id.titleView;
        public static final int trading_panel = R.id.trading_panel;
        public static final int watchlist_button = R.id.watchlist_button;
    }

    /**
     * The names mix snake_case and camelCase because each field copies its R.layout entry name as
     * it stands.
     */
    public static final class R_layout {
        public static final int account_dropdown_item = R.layout.account_dropdown_item;
        public static final int account_spinner_item = R.layout.account_spinner_item;
        public static final int activity_login = R.layout.activity_login;
        public static final int filterChipLayout = R.layout.filterChipLayout;
        public static final int filterItemLayout = R.layout.filterItemLayout;
        public static final int instrumentItemLayout = R.layout.instrumentItemLayout;
        public static final int key_value_text_item = R.layout.key_value_text_item;
        public static final int settingsGroupLayout = R.layout.settingsGroupLayout;
        public static final int settingsItemLayout = R.layout.settingsItemLayout;
        public static final int settingsLayout = R.layout.settingsLayout;
        public static final int tab_child_item = R.layout.tab_child_item;
        public static final int tab_group_header = R.layout.tab_group_header;
        public static final int tab_leaf_item = R.layout.tab_leaf_item;
        public static final int user_settings = R.layout.user_settings;
    }

    /**
     * R_tabs holds drawables, and its field names do not match the files: marketDepth is ic_depth
     * and marketDepthSingle is ic_alternate_depth. The same four drawables also appear in Icons as
     * FUNDAMENTALS, DEPTH, DEPTH2 and MARKET_INFO.
     */
    public static final class R_tabs {
        public static final int fundamentals = R.drawable.ic_fundamentals;
        public static final int marketDepth = R.drawable.ic_depth;
        public static final int marketDepthSingle = R.drawable.ic_alternate_depth;
        public static final int marketInfo = R.drawable.ic_market_info;
    }

    /**
     * These are dimension resource ids, not sizes. The pixel value comes from a Resources lookup
     * such as getDimensionPixelSize.
     */
    public static final class R_dimen {
        public static final int collapsible_panel_height = R.dimen.collapsible_panel_height;
        public static final int filtersEndMargin = R.dimen.filtersEndMargin;
        public static final int filtersExpandedHeight = R.dimen.filtersExpandedHeight;
        public static final int filtersNormalMargin = R.dimen.filtersNormalMargin;
    }

    /**
     * The four fields follow the enter, exit, pop-enter, pop-exit order of the four-argument
     * FragmentTransaction.setCustomAnimations.
     */
    public static final class R_anim {
        public static final int fragment_enter = R.anim.fragment_enter;
        public static final int fragment_exit = R.anim.fragment_exit;
        public static final int fragment_pop_enter = R.anim.fragment_pop_enter;
        public static final int fragment_pop_exit = R.anim.fragment_pop_exit;
    }

    /** Theme colour attributes of the chat bubbles: the bot's like the chat background, the user's like own comments. */
    public static final class R_colors {
        /**
         * These are attribute ids, not colour resource ids, so they need a theme lookup such as
         * themeColorResource before they give a colour. The text and name fields share main_text,
         * both timestamps share secondary_text, and bubble_bot_background is the same attribute as
         * Attr.chatbotMessageBackground.
         */
        public static final int bubble_bot_background = R.attr.chatbotMessageBackground;
        public static final int bubble_bot_text = R.attr.main_text;
        public static final int bubble_bot_timestamp = R.attr.secondary_text;
        public static final int bubble_name = R.attr.main_text;
        public static final int bubble_user_background = R.attr.ownCommentBackground;
        public static final int bubble_user_text = R.attr.main_text;
        public static final int bubble_user_timestamp = R.attr.secondary_text;
    }

    public static final class R_color {
        /**
         * Unlike the R_colors fields, this is a colour resource, so Context.getColor can read it
         * without resolving a theme.
         */
        public static final int highlightColor = R.color.highlightColor;
    }

    public static final class R_style {
        public static final int tab_title_text = R.style.tab_title_text;
    }

    public static final class R_drawable {
        public static final int fragment_background = R.drawable.fragment_background;
    }

    public static final class R_attr {
        /**
         * An attribute, so what it refers to depends on the theme of the Context that resolves it.
         */
        public static final int progressDialogTheme = R.attr.progressDialogTheme;
    }

    /**
     * The camelCase names here are entries of their own beside the snake_case ones in R_strings:
     * buyingPower is not buying_power, and likewise for cashCollateral, livePl, portfolioPercent,
     * positionCost and totalCash. Only cancel is shared with R_strings.
     */
    public static final class Strings {
        public static final int addAlert = R.string.addAlert;
        public static final int alertsScreenTitle = R.string.alertsScreenTitle;
        public static final int amountFormat = R.string.amountFormat;
        public static final int buyingPower = R.string.buyingPower;
        public static final int cancel = R.string.cancel;
        public static final int cancelAlertTitle = R.string.cancelAlertTitle;
        public static final int cashCollateral = R.string.cashCollateral;
        public static final int confirm = R.string.confirm;
        public static final int livePl = R.string.livePl;
        public static final int liveServerName = R.string.liveServerName;
        public static final int noDataMessage = R.string.noDataMessage;
        public static final int orders = R.string.orders;
        public static final int otherServerName = R.string.otherServerName;
        public static final int percentFormat = R.string.percentFormat;
        public static final int portfolioPercent = R.string.portfolioPercent;
        public static final int positionCost = R.string.positionCost;
        public static final int pushChannelName = R.string.pushChannelName;
        public static final int totalCash = R.string.totalCash;
    }

    public static final class Titles {
        /**
         * Titles and Icons use the same eleven upper-case keys, so a title and an icon can be
         * picked with one key name from each group.
         */
        public static final int BIG_CHART = R.string.big_chart_tab_name;
        public static final int BROKERAGE_AGGREGATION = R.string.broker_aggregation_tab_name;
        public static final int COMMENTS = R.string.comments_tab_name;
        public static final int CUSTODY_AGGREGATION = R.string.custody_tab_name;
        /**
         * The key and the entry name differ here: DEPTH is market_depth_tab_name and DEPTH2 is
         * alternate_depth_tab_name.
         */
        public static final int DEPTH = R.string.market_depth_tab_name;
        public static final int DEPTH2 = R.string.alternate_depth_tab_name;
        public static final int FUNDAMENTALS = R.string.fundamentals_tab_name;
        public static final int MARKET_INFO = R.string.market_info_tab_name;
        public static final int NEWS = R.string.news_tab_name;
        public static final int PRICE_AGGREGATION = R.string.price_aggregation_tab_name;
        public static final int TIME_AND_SALES = R.string.time_and_sales_tab_name;
    }

    public static final class Icons {
        /**
         * Each field holds a drawable id. The key does not always predict the file name:
         * CUSTODY_AGGREGATION is ic_custody and NEWS is ic_news_tab.
         */
        public static final int BIG_CHART = R.drawable.ic_big_chart;
        public static final int BROKERAGE_AGGREGATION = R.drawable.ic_broker_aggregation;
        public static final int COMMENTS = R.drawable.ic_comments;
        public static final int CUSTODY_AGGREGATION = R.drawable.ic_custody;
        public static final int DEPTH = R.drawable.ic_depth;
        public static final int DEPTH2 = R.drawable.ic_alternate_depth;
        public static final int FUNDAMENTALS = R.drawable.ic_fundamentals;
        public static final int MARKET_INFO = R.drawable.ic_market_info;
        public static final int NEWS = R.drawable.ic_news_tab;
        public static final int PRICE_AGGREGATION = R.drawable.ic_price_aggrehation;
        public static final int TIME_AND_SALES = R.drawable.ic_time_and_sales;
    }

    public static final class Ids {
        /**
         * Ids has no entry in common with R_id; the two groups name different ids.
         */
        public static final int alertsRecycler = R.id.alertsRecycler;
        public static final int chart = R.id.chart;
        public static final int emptyAlerts = R.id.emptyAlerts;
        public static final int footerSeparator = R.id.footerSeparator;
        public static final int headerDetail = R.id.headerDetail;
        public static final int headerTitle = R.id.headerTitle;
        public static final int separator = R.id.separator;
        public static final int subtitle = R.id.subtitle;
        public static final int title = R.id.title;
        public static final int value = R.id.value;
    }

    public static final class Attr {
        /**
         * The two alertChart attributes and chatbotInputBorderColor appear only here.
         * chatbotMessageBackground also appears as R_colors.bubble_bot_background.
         */
        public static final int alertChartBackground = R.attr.alertChartBackground;
        public static final int alertChartSelectedLabel = R.attr.alertChartSelectedLabel;
        public static final int chatbotInputBorderColor = R.attr.chatbotInputBorderColor;
        public static final int chatbotMessageBackground = R.attr.chatbotMessageBackground;
    }

    public static final class Layouts {
        public static final int alertHeader = R.layout.alertHeader;
        public static final int alertItem = R.layout.alertItem;
        public static final int alertsList = R.layout.alertsList;
    }

    public static final class Dimens {
        public static final int margin = R.dimen.margin;
        public static final int noDataHeight = R.dimen.noDataHeight;
    }

    public static final class Drawables {
        /**
         * An id only; loading the drawable still needs a Context.
         */
        public static final int addIcon = R.drawable.addIcon;
    }

    public static final class Colors {
        /**
         * Despite the group name, gridLine is a theme attribute, so it gives a colour only after a
         * theme lookup such as themeColorResource.
         */
        public static final int gridLine = R.attr.gridLine;
    }

    public static final class Formats {
        /** The string, formatted with params, resolved against the calling Context. */
        public static Function1<Context, String> fromFormatResource(int id, Object... params) {
            // Nothing is formatted until the returned function is invoked. Each call formats the
            // string again with the Context given at that moment, so the text follows that
            // Context's locale and configuration.
            return context -> context.getString(id, params);
        }
    }

    /** The colour a theme attribute holds, resolved against the calling Context's theme. */
    public static Function1<Context, Integer> themeColorResource(int attr) {
        // Like fromFormatResource, the lookup is deferred: the attribute is resolved on every
        // call, against the theme the given Context has at that point.
        return context -> {
            TypedValue value = new TypedValue();
            // With resolveRefs set to true, an attribute that refers to another attribute or
            // resource is followed to its end. If the theme lacks the attribute, the new
            // TypedValue keeps its zero defaults.
            context.getTheme().resolveAttribute(attr, value, true);
            // A non-zero resourceId means the attribute named a colour resource, which getColor
            // loads. Otherwise data holds the colour itself, as for an inline #AARRGGBB value.
            // When the attribute is missing, both fields are zero, so the result is 0, transparent
            // black, and no exception is thrown.
            return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
        };
    }
}
