package product

/**
 * Which products' history a list shows; value is the product name the API takes.
 */
enum class Product(val value: String) {
    All("all"),
    MidaLia("midalia"),
    ChromeExtension("chromeExtension")
}
