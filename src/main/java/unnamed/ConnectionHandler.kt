package unnamed

// The page's connection handler (WebPageState.connectionHandler)
class ConnectionHandler
