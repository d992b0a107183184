package app.network

// An effect run for the page (WebPageState.keyboardEffect, navigationEffect, insetsEffect)
class PageEffect
