package dk.meldenia.coopplus.core.arch.dialogs

import dk.meldenia.coopplus.core.error.AppError

fun AppError.toOverlay(): Overlay {
    // Same id as Overlay.create(title, body, buttonText), so both overlays compare equal.
    return ((this.title.hashCode() * 31 + this.body.hashCode()) * 31 + this.buttonText.hashCode())
            .let(::Overlay)
}
