package com.app.dream11.social.model

/**
 * The empty state of a social list: the description that o.EmptyStateBindingImpl shows.
 */
class EmptyStateVm(val desc: String?)
