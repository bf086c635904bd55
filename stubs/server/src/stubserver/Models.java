// Stand-in for the shop's API server, used by the start command and the tests.
package stubserver;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The JSON shapes the app reads, one class per model in the app's api/response package.
 * Field names are the JSON keys, so they keep the app's snake_case.
 */
final class Models {

    private Models() {
    }

    /** Marks the only fields the app declares nullable. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    @interface Nullable {
    }

    /** BaseResponse: the app's isSuccess reads "result" only. */
    static class Base {
        // The app only tests status 9 (login needed); the other values are this server's choice.
        static final int STATUS_FAILED = 0;
        static final int STATUS_OK = 1;
        static final int STATUS_LOGIN_REQUIRED = 9;

        public boolean result = true;
        public int status = STATUS_OK;
        public List<SuccessItem> success = new ArrayList<>();
        public List<ErrorItem> errors = new ArrayList<>();

        Base succeed(String code, String message) {
            success.add(new SuccessItem(code, message));
            return this;
        }

        Base fail(String code, String field, String message) {
            result = false;
            status = STATUS_FAILED;
            errors.add(new ErrorItem(code, field, message));
            return this;
        }
    }

    static final class SuccessItem {
        public String success_code;
        public String success_message;

        SuccessItem(String code, String message) {
            success_code = code;
            success_message = message;
        }
    }

    static final class ErrorItem {
        public String error_code;
        public String error_field;
        public String error_message;

        ErrorItem(String code, String field, String message) {
            error_code = code;
            error_field = field == null ? "" : field;
            error_message = message;
        }
    }

    /** EmptyResponse: the base fields only. */
    static final class Empty extends Base {
    }

    static final class Link {
        public String path;
        public String type;
    }

    // Countries

    static final class Country {
        public String code;
        public int country_id;
        public String currency;
        public String languages_code;
        public String name;
    }

    static final class CountriesResponse extends Base {
        public List<Country> countries = new ArrayList<>();
    }

    // Translations

    /** The app's TranslationsModelResponse is a flat object of strings, so a map serves it. */
    static final class TranslationsResponse extends Base {
        public Map<String, String> translations;
    }

    // Settings

    static final class Text {
        public String link;
        public String text;
    }

    static final class Texts {
        public List<Text> texts;
    }

    static final class Links {
        public Texts register_readed_membership;
        public Texts register_text_campaign_ad_notify;
        public Texts register_text_confirmed;
        public Texts register_text_register_ad_notify;
    }

    static final class SettingsResponse extends Base {
        public boolean collector_v2_on;
        public String country_code;
        public String currency_code;
        public boolean force_update;
        public boolean insider_on;
        public String languages_code;
        public Links links;
        public boolean photo_search_on;
        public String whatsapp_login_url;
        public List<String> facebook_login_scopes;
    }

    // Index

    static final class Banner {
        public int banner_id;
        public int banner_image_id;
        public int height;
        public String image;
        public Link link;
        // Width over height: the app sizes a banner as available width / ratio.
        public double ratio;
        public String title;
        public String title_tr;
        public int width;

        void fillRatio() {
            if (ratio == 0 && width > 0 && height > 0) {
                ratio = Math.round(width * 10000.0 / height) / 10000.0;
            }
        }
    }

    static final class BannerGroup {
        public List<Banner> banners;
        // Share of the screen width a slider page takes.
        public double content_ratio;
        public String title;
        // "vertical" or "slider"; the app skips other types.
        public String type;
    }

    static final class BannerGroups {
        public List<BannerGroup> banner_group;
    }

    static final class Home {
        public BannerGroups campaign;
        public BannerGroups discover;
    }

    static final class CategoryBanner {
        public int banner_id;
        public String image;
        public double ratio;
    }

    static final class CategoryChild {
        public int child_id;
        public Link link;
        public String name;
    }

    static final class CategoryItem {
        public CategoryBanner banner;
        public List<CategoryChild> childs;
        public String name;
    }

    static final class Category {
        public List<CategoryItem> category_items;
    }

    static final class MenuItem {
        public String icon_path;
        public Link link;
        public String name;
        public boolean require_login;
    }

    static final class MenuItems {
        public List<MenuItem> menu_items;
    }

    static final class Menus {
        public MenuItems account;
        public MenuItems left;
    }

    static final class Search {
        public List<Banner> banners;
        public String default_keyword;
        public String keyword;
        public String path;
        public String placeholder;
    }

    static final class IndexResponse extends Base {
        @Nullable
        public Category category;
        public int customer_id;
        public Home home;
        public Menus menus;
        public Search search;

        void fillRatios() {
            for (BannerGroups groups : List.of(home.campaign, home.discover)) {
                for (BannerGroup group : groups.banner_group) {
                    group.banners.forEach(Banner::fillRatio);
                }
            }
            search.banners.forEach(Banner::fillRatio);
        }
    }

    /**
     * Throws when a field the app declares non-null is missing, anywhere below the given model,
     * so broken data fails at load time rather than inside the app.
     */
    static void requireComplete(Object model, String where) {
        if (model == null) {
            throw new IllegalStateException(where + " is missing");
        }
        if (model instanceof List<?> list) {
            for (int i = 0; i < list.size(); i++) {
                requireComplete(list.get(i), where + "[" + i + "]");
            }
            return;
        }
        if (model instanceof Map<?, ?> map) {
            map.forEach((key, value) -> requireComplete(value, where + "." + key));
            return;
        }
        if (model.getClass().getDeclaringClass() != Models.class) {
            return;
        }
        for (Class<?> type = model.getClass(); type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive()) {
                    continue;
                }
                Object value;
                try {
                    value = field.get(model);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                if (value == null && field.isAnnotationPresent(Nullable.class)) {
                    continue;
                }
                requireComplete(value, where + "." + field.getName());
            }
        }
    }
}
