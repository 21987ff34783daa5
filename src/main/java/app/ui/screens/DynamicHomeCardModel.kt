/*
 * Holds everything one home card needs: its kind, icon, texts, button colours and a destination
 * route.
 */
package app.ui.screens

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * As a data class, two cards with equal fields compare equal.
 */
data class DynamicHomeCardModel(
    val kind: HomeCardKind,
    val icon: ImageVector,
    val title: String,
    val subtitle: String,
    val buttonLabel: String,
    val buttonColor: androidx.compose.ui.graphics.Color,
    val buttonContentColor: androidx.compose.ui.graphics.Color,
    val destinationRoute: String,
)
