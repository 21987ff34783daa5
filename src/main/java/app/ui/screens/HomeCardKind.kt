package app.ui.screens

/** What a home card is about; the card's list key is its name. No caller names a kind yet. */
enum class HomeCardKind
