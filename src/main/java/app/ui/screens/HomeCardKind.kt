package app.ui.screens

/** What a home card is about; the card's list key is its name. The first commit names no kind. */
enum class HomeCardKind
