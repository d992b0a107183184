package app.review

// In-app review of the page (WebPageState.reviewHelper)
class ReviewHelper
