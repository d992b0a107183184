package app.binding

// A binding between the page and one of its screens (WebPageState's configBinding, insetsBinding, keyboardBinding)
class ScreenBinding
