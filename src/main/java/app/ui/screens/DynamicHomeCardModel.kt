package app.ui.screens

import h1.f_2

/**
 * Data for one home card; destinationRoute is the route the card leads to.
 */
data class DynamicHomeCardModel(
    val kind: HomeCardKind,
    val icon: f_2,
    val title: String,
    val subtitle: String,
    val buttonLabel: String,
    val buttonColor: b1.v_2,
    val buttonContentColor: b1.v_2,
    val destinationRoute: String,
)
