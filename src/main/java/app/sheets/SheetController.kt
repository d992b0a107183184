package app.sheets

// A bottom sheet shown over the page (WebPageState.mainSheet, secondarySheet)
class SheetController
