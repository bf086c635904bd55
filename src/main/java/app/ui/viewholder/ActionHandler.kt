package app.ui.viewholder

/**
 * Define action handle interface.
 */
internal interface ActionHandler<IT : Any, SL : Any> {
  /**
   * Define Action method.
   */
  fun onAction() // handle action
}
