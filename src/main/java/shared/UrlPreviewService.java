package shared;

public interface UrlPreviewService {
}
