package language

import com.app.sefamerve.activity.changelanguage.ChangeLanguageActivity

/** A language button's click: DialogDismissListener's language kind. */
fun DialogDismissListener(activity: ChangeLanguageActivity) = app.listener.DialogDismissListener(activity, 0)

/** The start button's click: RouteClickListener's language kind. */
fun StartShoppingListener(activity: ChangeLanguageActivity) = app.listener.RouteClickListener(activity, 0)
