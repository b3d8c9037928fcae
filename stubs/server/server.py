#!/usr/bin/env python3
"""Stand-in for the app's catalogue server: the HTTP backend behind
com.dorvetor.flowerframe.api.ApiService (model versions, home data, frames, stickers,
backgrounds, fonts, text presets and frame collages, and the files their rows point to).

It answers from the JSON catalogue files in data/, pages lists by offset or page
({count, next, previous, results}), filters them by category and language, and serves the
files that rows name under /files/: solid-colour placeholder PNGs, fonts copied from a font
this machine has, and zip packs built from the entries that data/files.json lists.

    python3 stubs/server/server.py [--host 127.0.0.1] [--port 8765]

Port 0 picks a free port. The first line printed is "serving http://HOST:PORT/".
"""
import argparse
import io
import json
import os
import shutil
import struct
import subprocess
import sys
import zipfile
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlencode, urlsplit

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data")
PAGE_SIZE = 100
DEFAULT_LANGUAGE = "en"
LOCALISED = ("name", "description")


def load(name):
    with open(os.path.join(DATA, name + ".json"), encoding="utf-8") as f:
        return json.load(f)


# ---------- files: placeholder PNGs, copied fonts, zip packs ----------

def png(width, height, colour, border=0):
    """A solid RGBA rectangle; with a border, only a ring of that width (transparent inside)."""
    rgba = bytes(int(colour[i:i + 2], 16) for i in (1, 3, 5)) + b"\xff"
    full = b"\0" + rgba * width
    ring = b"\0" + rgba * border + b"\0\0\0\0" * (width - 2 * border) + rgba * border
    raw = b"".join(ring if border and border <= y < height - border else full for y in range(height))

    def chunk(kind, body):
        return struct.pack(">I", len(body)) + kind + body + struct.pack(">I", zlib.crc32(kind + body))

    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 6, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw, 9)) + chunk(b"IEND", b""))


def font_files():
    if shutil.which("fc-list"):
        out = subprocess.run(["fc-list", "-f", "%{file}\n"], capture_output=True, text=True).stdout
        return [line.strip() for line in out.splitlines() if line.strip()]
    found = []
    for top in ("/usr/share/fonts", "/usr/local/share/fonts", os.path.expanduser("~/.fonts")):
        for folder, _, names in os.walk(top):
            found += [os.path.join(folder, n) for n in names]
    return found


def copy_font(name, installed):
    """The bytes of the installed font file called name, else of any installed TrueType font."""
    matches = [p for p in installed if os.path.basename(p) == name] or \
              [p for p in installed if p.lower().endswith(".ttf")]
    if not matches:
        sys.exit("no font on this machine to copy for " + name + " (install fonts-dejavu-core)")
    with open(matches[0], "rb") as f:
        return f.read()


def build_file(spec, installed, files):
    if isinstance(spec, str):
        return png(96, 96, spec)
    if "png" in spec:
        width, height = spec.get("size", (96, 96))
        return png(width, height, spec["png"], spec.get("border", 0))
    if "font" in spec:
        return copy_font(spec["font"], installed)
    buffer = io.BytesIO()
    with zipfile.ZipFile(buffer, "w", zipfile.ZIP_DEFLATED) as pack:
        for entry, source in spec["zip"].items():
            pack.writestr(entry, files[source] if isinstance(source, str) and source.startswith("/files/")
                          else build_file(source, installed, files))
    return buffer.getvalue()


def build_files():
    """Every file that files.json lists, zip packs last so that their entries can name files."""
    specs = load("files")
    installed = font_files()
    files = {}
    for path in sorted(specs, key=lambda p: isinstance(specs[p], dict) and "zip" in specs[p]):
        files[path] = build_file(specs[path], installed, files)
    return files


def references(value):
    if isinstance(value, str):
        return [value] if value.startswith("/files/") else []
    items = value.values() if isinstance(value, dict) else value if isinstance(value, list) else []
    return [ref for item in items for ref in references(item)]


# ---------- catalogue: language, categories, paging ----------

def language(query, *keys):
    """The first language of a tag list such as "vi-VN,en"; the default one when none is given."""
    for key in keys:
        tag = query.get(key, [""])[0].split(",")[0].strip()
        if tag:
            return tag.replace("_", "-").split("-")[0].lower()
    return DEFAULT_LANGUAGE


def localise(rows, lang):
    """Rows offered in lang (no "languages" list, or one holding lang), names in lang."""
    out = []
    for row in rows:
        if lang not in row.get("languages", [lang]):
            continue
        row = {k: v for k, v in row.items() if k != "languages"}
        for key in LOCALISED:
            if isinstance(row.get(key), dict):
                row[key] = row[key].get(lang, row[key][DEFAULT_LANGUAGE])
        row["language"] = lang
        out.append(row)
    return out


def in_category(row, field, category):
    value = row.get(field)
    return category in value if isinstance(value, list) else value == category


def with_totals(categories, items, field, key="id", total="total_items"):
    """Sets each category's total to the number of items that belong to it."""
    for category in categories:
        category[total] = sum(1 for item in items if in_category(item, field, category[key]))
    return categories


def integer(query, key, default):
    value = query.get(key, [str(default)])[0]
    try:
        return int(value)
    except ValueError:
        raise BadRequest("%s must be a number: %s" % (key, value))


def paged(rows, query, url):
    """DRF-style page by offset/limit, or by page/page_size when a page is asked for."""
    if "page" in query:
        size = max(1, min(PAGE_SIZE, integer(query, "page_size", PAGE_SIZE)))
        number = max(1, integer(query, "page", 1))
        start = (number - 1) * size
        neighbours = {"page": number + 1}, {"page": number - 1}
    else:
        size = max(1, min(PAGE_SIZE, integer(query, "limit", PAGE_SIZE)))
        start = max(0, integer(query, "offset", 0))
        neighbours = {"offset": start + size}, {"offset": max(0, start - size)}

    def link(change):
        params = {k: v[0] for k, v in query.items()}
        params.update(change)
        return url + "?" + urlencode(params)

    return {
        "count": len(rows),
        "next": link(neighbours[0]) if start + size < len(rows) else None,
        "previous": link(neighbours[1]) if start > 0 else None,
        "results": rows[start:start + size],
    }


class BadRequest(Exception):
    pass


class Catalogue:
    def __init__(self):
        self.version = load("version")
        self.frame_categories = load("frame_categories")
        self.frames = load("frames")
        self.sticker_categories = load("sticker_categories")
        self.stickers = load("stickers")
        self.background_categories = load("background_categories")
        self.backgrounds = load("backgrounds")
        self.fonts = load("fonts")
        self.preset_categories = load("preset_categories")
        self.presets = load("presets")
        self.collage_categories = load("collage_categories")
        self.collages = load("collages")
        self.files = build_files()
        missing = {ref for name, rows in vars(self).items() if name != "files"
                   for ref in references(rows)} - set(self.files)
        if missing:
            sys.exit("data/files.json lacks: " + ", ".join(sorted(missing)))

    def frame_category_rows(self, lang):
        return with_totals(localise(self.frame_categories, lang), self.frames, "categories_ids")

    def sticker_category_rows(self, lang):
        return with_totals(localise(self.sticker_categories, lang), self.stickers, "category")

    def background_category_rows(self, lang):
        return with_totals(localise(self.background_categories, lang), self.backgrounds, "category")

    def routes(self):
        one = lambda q, rows, field, key: [r for r in rows if not q.get(key) or in_category(r, field, q[key][0])]
        return {
            "/api/model-version/": lambda q, u: self.version,
            "/api/home-data/": lambda q, u: {
                "frame_categories": self.frame_category_rows(language(q, "language")),
                "sticker_categories": self.sticker_category_rows(language(q, "language")),
                "background_categories": self.background_category_rows(language(q, "language")),
            },
            "/api/frame-categories/": lambda q, u: paged(self.frame_category_rows(language(q, "lang")), q, u),
            "/api/frames/": lambda q, u: paged(one(q, self.frames, "categories_ids", "category"), q, u),
            "/api/sticker-categories/": lambda q, u: paged(self.sticker_category_rows(language(q, "lang")), q, u),
            "/api/stickers/": lambda q, u: paged(one(q, self.stickers, "category", "category"), q, u),
            "/api/background-categories/": lambda q, u: paged(self.background_category_rows(language(q, "lang")), q, u),
            "/api/backgrounds/": lambda q, u: paged(one(q, self.backgrounds, "category", "category"), q, u),
            "/api/fonts/": lambda q, u: paged(self.fonts, q, u),
            "/api/preset-categories/": lambda q, u: {"categories": with_totals(
                localise(self.preset_categories, language(q, "lang")), self.presets, "category", "name", "totalItems")},
            "/api/presets/": lambda q, u: paged(one(q, self.presets, "category", "name"), q, u),
            "/api/frame-collage-categories/": lambda q, u: {"categories": self.collage_categories},
            "/api/frame-collages/": lambda q, u: {"collages": one(q, self.collages, "category_id", "category_id")},
        }


def absolute(value, root):
    """File references in rows become full addresses on this server."""
    if isinstance(value, str):
        return root + value[1:] if value.startswith("/files/") else value
    if isinstance(value, dict):
        return {k: absolute(v, root) for k, v in value.items()}
    if isinstance(value, list):
        return [absolute(v, root) for v in value]
    return value


# The settings' policy and terms pages (the app's policy_url and terms_url): plain placeholder text.
PAGES = {
    "/policy/": "<html><body><h1>Privacy policy</h1><p>Photos stay on your device. The app "
                "downloads frames, stickers and fonts from its server and sends no photo to it.</p></body></html>",
    "/terms/": "<html><body><h1>Terms and conditions</h1><p>VIP plans renew until cancelled in the "
               "store; a lifetime plan is paid once.</p></body></html>",
}


def handler(catalogue):
    routes = catalogue.routes()

    class Handler(BaseHTTPRequestHandler):
        def do_GET(self):
            parts = urlsplit(self.path)
            root = "http://%s/" % self.headers.get("Host", "%s:%d" % self.server.server_address[:2])
            path = parts.path if parts.path.endswith("/") or parts.path.startswith("/files/") else parts.path + "/"
            if path in catalogue.files:
                kind = {".png": "image/png", ".ttf": "font/ttf", ".zip": "application/zip"}
                return self.send(200, catalogue.files[path], kind.get(os.path.splitext(path)[1], "application/octet-stream"))
            if path in PAGES:
                return self.send(200, PAGES[path].encode("utf-8"), "text/html; charset=utf-8")
            if path not in routes:
                return self.send(404, b'{"detail": "Not found."}', "application/json")
            try:
                body = absolute(routes[path](parse_qs(parts.query), root.rstrip("/") + path), root)
            except BadRequest as error:
                return self.send(400, json.dumps({"detail": str(error)}).encode(), "application/json")
            self.send(200, json.dumps(body, ensure_ascii=False).encode("utf-8"), "application/json; charset=utf-8")

        def send(self, status, body, kind):
            self.send_response(status)
            self.send_header("Content-Type", kind)
            self.send_header("Content-Length", str(len(body)))
            self.end_headers()
            self.wfile.write(body)

        def log_message(self, form, *args):
            sys.stderr.write("%s %s\n" % (self.address_string(), form % args))

    return Handler


def main():
    parser = argparse.ArgumentParser(description=__doc__.split("\n\n")[0])
    parser.add_argument("--host", default="127.0.0.1")
    parser.add_argument("--port", type=int, default=8765)
    args = parser.parse_args()
    server = ThreadingHTTPServer((args.host, args.port), handler(Catalogue()))
    print("serving http://%s:%d/" % (args.host, server.server_address[1]), flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
