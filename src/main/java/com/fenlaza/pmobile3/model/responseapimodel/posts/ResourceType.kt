enum class ResourceType {
    FILE,
    IMAGE
}
