package app.config

// Holds a URL handed on to a callback (ActionHandler kind 4)
class UrlHolder(var url: String? = null)
